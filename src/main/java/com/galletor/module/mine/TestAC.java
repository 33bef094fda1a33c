/*
 * Minimal activity whose only override supplies the mine test layout to its base class.
 */
package com.galletor.module.mine;

import com.galletor.library.base.base_ac.BaseAc;

import app.mine.databinding.MineTestBinding;

public class TestAC extends BaseAc<MineTestBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_test;
    }
}
