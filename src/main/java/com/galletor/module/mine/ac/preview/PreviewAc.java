/*
 * Shows a swipeable pager of images built from a list of path strings, opening at a chosen index
 * and keeping an "n/total" counter in the view model matched to the selected page. On first
 * creation initParams reads the paths and index from the launching intent; on recreation it reads
 * them from the saved bundle, which onSaveInstanceState fills under the same keys. initData then
 * wires the adapter and registers the page callback. onDelete removes the current image from the
 * list, the adapter and the view model at the same position, and records RESULT_OK once nothing is
 * left.
 */
package com.galletor.module.mine.ac.preview;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import app.mine.databinding.ActivityImagePreviewBinding;

import adapter.ImagePagerAdapter;

import com.galletor.library.base.base_ac.BaseMvvmAc;
import com.galletor.module.mine.R;

import app.mine.BR;

import app.mine.preview.ImagePreviewViewModel;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 图片预览页面
 * */
public class PreviewAc extends BaseMvvmAc<ActivityImagePreviewBinding, ImagePreviewViewModel> {

    public ArrayList<String> imagePaths;
    public ImagePagerAdapter adapter;
    public int currentIndex;

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_preview;
    }

    @Override
    public void initParams(Bundle bundle) {
        initViewModel();
        // A null bundle means a fresh start, so values come from the intent, with "index"
        // defaulting to 0.
        if (bundle == null){
            imagePaths=getIntent().getStringArrayListExtra("Data");
            currentIndex=getIntent().getIntExtra("index",0);
        }else {
            imagePaths=bundle.getStringArrayList("Data");
            currentIndex=bundle.getInt("index",0);
        }
    }

    public final void updatePageCounter(int position, int total) {
        // Position is zero-based but shown one-based: position 2 of 5 images shows "3/5".
        viewModel.setCounterText(String.format(Locale.ENGLISH, "%d/%d", position + 1, total));
    }

    @Override
    public void initData() {
        adapter = new ImagePagerAdapter(this, imagePaths);
        binding.viewPager.setAdapter(adapter);
        // Passing false jumps straight to the starting page without a scroll animation.
        binding.viewPager.setCurrentItem(currentIndex, false);
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback);
        // Sets the counter for the starting page directly.
        updatePageCounter(currentIndex, imagePaths.size());
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    public ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // Keeps currentIndex on the visible page so onDelete and onSaveInstanceState act on
            // it.
            currentIndex = position;
            updatePageCounter(currentIndex, imagePaths.size());
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
    }

    @Override
    public void onDelete() {
        // the page is removed at the index selected before any adjustment
        int position = currentIndex;
        // Deleting the last page moves the index back one: with 3 images at index 2 it becomes 1.
        // With a single image it becomes -1, the list empties and the else branch runs.
        if (position == imagePaths.size() - 1) {
            currentIndex--;
        }
        // The list, adapter and view model all drop the same position so they stay aligned.
        imagePaths.remove(position);
        adapter.removeItem(position);
        viewModel.removeImageAt(position);
        if (imagePaths.size() > 0) {
            updatePageCounter(currentIndex, imagePaths.size());
        } else {
            // With no images left the counter is not updated and RESULT_OK is recorded for the
            // caller.
            setResult(Activity.RESULT_OK);
        }
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same keys initParams reads, so a recreated activity restores the list and page.
        outState.putStringArrayList("Data",imagePaths);
        outState.putInt("index",currentIndex);
    }
}
