/*
 * Subclass of BaseApplication that adds no members of its own.
 */
package com.galletor.brush;

import com.galletor.library.base.BaseApplication;

public class GalletorApp extends BaseApplication {
}
