/*
 * Stand-in for Flutter's embedding (io.flutter.*): the codec of a platform view's creation args.
 * Here Dart hands the args over as objects, so nothing is encoded.
 */
package io.flutter.plugin.common;

public interface MessageCodec<T> {
}
