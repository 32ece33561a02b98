// Stand-in for a Flutter engine interface that MessageHandler declares; it has no members.
package io.flutter.view;

public interface i_2 {
}
