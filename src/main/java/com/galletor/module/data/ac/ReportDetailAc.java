/*
 * Hosts the report screen, which has four clickable tab layouts and a ReportPagerAdapter that
 * shows the day, week, moon and quarter fragments in the report_fragment container. initParams
 * reads the "Mac" intent extra, and initView passes it to the view model as the user id, wires the
 * tabs, then builds the page list and adapter. selectTab keeps the view model's tab value and the
 * adapter's current item in step.
 */
package com.galletor.module.data.ac;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galletor.library.base.base_ac.BaseMvvmAc;
import com.galletor.module.data.R;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ReportPagerAdapter;
import app.databinding.ActivityReportDetailBinding;
import data.BR;
import app.report.ReportDetailViewModel;
import app.report2.DayDetailFragment;
import app.report2.MoonDetailFragment;
import app.report2.QuarterDetailFragment;
import app.report2.WeekDetailFragment;

@Route(path = "/module_data/Report")
public class ReportDetailAc extends BaseMvvmAc<ActivityReportDetailBinding, ReportDetailViewModel> {

    /**
     * Each name's index is the position that selectTab receives and the page's index in pages, so
     * this order must match the click listeners and the page list.
     */
    public final String[] tabNames = {"day", "week", "moon", "quarter"};
    public String mac;
    public ReportPagerAdapter pagerAdapter;
    public List<ReportPagerAdapter.PageItem> pages;

    private void onDayClick(View view) {
        selectTab(0);
    }

    private void onWeekClick(View view) {
        selectTab(1);
    }

    private void onMoonClick(View view) {
        selectTab(2);
    }

    private void onQuarterClick(View view) {
        selectTab(3);
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    public final void selectTab(int position) {
        // A tap on the tab that is already current returns here, so neither the view model nor the
        // adapter is touched. Otherwise the view model is updated before the adapter switches
        // pages.
        if (viewModel.getTabValue() == position) {
            return;
        }
        viewModel.setTabPosition(position);
        pagerAdapter.setCurrentItem(position);
    }

    @Override
    public void initView() {
        // mac is only assigned in initParams, so it holds the intent extra only if that has run
        // before this.
        viewModel.setUserId(mac);
        binding.dayLayout.setOnClickListener(v -> selectTab(0));
        binding.weekLayout.setOnClickListener(v -> selectTab(1));
        binding.moonLayout.setOnClickListener(v -> selectTab(2));
        binding.quarterLayout.setOnClickListener(v -> selectTab(3));

        pages = new ArrayList<>();
        pages.add(new ReportPagerAdapter.PageItem(tabNames[0], DayDetailFragment.class));
        pages.add(new ReportPagerAdapter.PageItem(tabNames[1], WeekDetailFragment.class));
        pages.add(new ReportPagerAdapter.PageItem(tabNames[2], MoonDetailFragment.class));
        pages.add(new ReportPagerAdapter.PageItem(tabNames[3], QuarterDetailFragment.class));
        // The adapter starts on viewModel.getTabValue(), so any tab value the view model already
        // holds decides the first page shown.
        pagerAdapter = new ReportPagerAdapter(this, getSupportFragmentManager(), R.id.report_fragment, pages, viewModel.getTabValue());

    }

    @Override
    public void initParams(Bundle savedInstanceState) {
        setupWindow();
        // getStringExtra yields null when the intent has no "Mac" extra, and that null is what
        // initView would hand to setUserId.
        mac = getIntent().getStringExtra("Mac");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_report_detail;
    }

}
