/*
 * Stand-in for the Toaster library (com.hjq.toast), which no registry serves here.
 */
package com.hjq.toast.style;

import android.widget.TextView;

public class BlackToastStyle implements IToastStyle<TextView> {
}
