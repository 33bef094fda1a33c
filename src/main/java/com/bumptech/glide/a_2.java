package com.bumptech.glide;

import d.o0_2;

/**
 * Static factories each start from a fresh instance and apply one option; equals requires the same
 * class on top of the parent's field comparison, and hashCode stays the parent's so equal objects
 * hash alike.
 */
public final class a_2<TranscodeType> extends n_2<a_2<TranscodeType>, TranscodeType> {

  @o0_2
  public static <TranscodeType> a_2<TranscodeType> i(int drawableId) {
    return (a_2<TranscodeType>) new a_2<TranscodeType>().e(drawableId);
  }

  @o0_2
  public static <TranscodeType> a_2<TranscodeType> j(@o0_2 l8.g_2<? super TranscodeType> transitionFactory) {
    return (a_2<TranscodeType>) new a_2<TranscodeType>().f(transitionFactory);
  }

  @o0_2
  public static <TranscodeType> a_2<TranscodeType> k(@o0_2 l8.j_2.a_2 options) {
    return (a_2<TranscodeType>) new a_2<TranscodeType>().g(options);
  }

  @o0_2
  public static <TranscodeType> a_2<TranscodeType> l() {
    return (a_2<TranscodeType>) new a_2<TranscodeType>().b();
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof a_2 && super.equals(o);
  }

  @Override
  public int hashCode() {
    return super.hashCode();
  }
}
