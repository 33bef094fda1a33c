package com.galletor.library.widget;

/**
 * Maps this module's data-binding layouts to their binding classes; none are in the build yet.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
