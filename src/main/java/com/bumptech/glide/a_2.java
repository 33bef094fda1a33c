/*
 * Static factories each build a fresh instance, apply one inherited setter to it and cast the
 * result back to this type, while equality also requires the other object to be of this exact
 * class.
 */
package com.bumptech.glide;

import androidx.annotation.NonNull;

public final class a_2<TranscodeType> extends n_2<a_2<TranscodeType>, TranscodeType> {

  @NonNull
  public static <TranscodeType> a_2<TranscodeType> i(int drawableId) {
    return (a_2<TranscodeType>) new a_2<TranscodeType>().e(drawableId);
  }

  @NonNull
  public static <TranscodeType> a_2<TranscodeType> j(@NonNull l8.g_2<? super TranscodeType> transitionFactory) {
    return (a_2<TranscodeType>) new a_2<TranscodeType>().f(transitionFactory);
  }

  @NonNull
  public static <TranscodeType> a_2<TranscodeType> k(@NonNull l8.j_2.a_2 options) {
    return (a_2<TranscodeType>) new a_2<TranscodeType>().g(options);
  }

  @NonNull
  public static <TranscodeType> a_2<TranscodeType> l() {
    return (a_2<TranscodeType>) new a_2<TranscodeType>().b();
  }

  @Override
  public boolean equals(Object o) {
    // A bare superclass instance never equals this, even when super.equals would pass; equal
    // objects have already passed super.equals, so reusing the superclass hash stays consistent.
    return o instanceof a_2 && super.equals(o);
  }

  @Override
  public int hashCode() {
    return super.hashCode();
  }
}
