/*
 * Stand-in for the Toaster library (com.hjq.toast), which no registry serves here.
 */
package com.hjq.toast.style;

import android.view.View;

/** The look of a toast; the stand-in shows platform toasts. */
public interface IToastStyle<V extends View> {
}
