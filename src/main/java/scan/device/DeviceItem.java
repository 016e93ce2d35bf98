package scan.device;

/**
 * Element of BTScanitem.deviceList.
 */
public class DeviceItem {
}
