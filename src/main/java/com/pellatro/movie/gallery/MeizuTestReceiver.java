/*
 * Registers a push receiver that takes all of its behavior from its library base class.
 */
package com.pellatro.movie.gallery;

import org.android.agoo.mezu.MeizuPushReceiver;

public class MeizuTestReceiver extends MeizuPushReceiver {
}
