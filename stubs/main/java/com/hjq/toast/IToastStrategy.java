/*
 * Stand-in for the Toaster library (com.hjq.toast), which no registry serves here.
 */
package com.hjq.toast;

/** How toasts are queued; the stand-in always shows them at once. */
public interface IToastStrategy {
}
