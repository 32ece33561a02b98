// Stand-in for a Flutter engine interface that maps a device frame.
package frame;

public interface FrameMapper {
	DeviceFrame deviceFrame(DeviceFrame deviceFrame);
}
