package com.galletor.library.umeng;

/**
 * Maps this module's data-binding layouts to their binding classes; the module has none.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
