// Stand-in for the Flutter engine's device frame; the plug-in only hands it on.
package frame;

public final class DeviceFrame {
}
