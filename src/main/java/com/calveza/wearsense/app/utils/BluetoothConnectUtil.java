/*
 * Pairs with and unpairs from a Bluetooth device given its address, and opens system settings for
 * manual pairing. connectToDevice checks the address, the adapter and whether Bluetooth is on,
 * then asks the system to bond if the device is not yet bonded. It then looks the address up in
 * the bonded set. If it is there, it stores true under is_connect_bluetoothConnect and returns
 * true; otherwise it returns the result of a second, reflective createBond. disconnectFromDevice
 * calls removeBond by reflection and reports each outcome with a toast, while connectToDevice only
 * logs.
 */
package com.calveza.wearsense.app.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import java.lang.reflect.Method;
import java.util.Set;

import app.util.StringHelpers;

/**
 * 蓝牙连接工具类，用于处理设备的配对功能
 */
public class BluetoothConnectUtil {
    private static final String TAG = "BluetoothConnectUtil";
    
    /**
     * 与指定的蓝牙设备配对
     * @param context 上下文
     * @param deviceAddress 设备的MAC地址
     * @return 是否已配对或成功发起配对请求
     */
    public static boolean connectToDevice(Context context, String deviceAddress) {
        StringHelpers.logDebugConcat("开始连接设备: ", deviceAddress, TAG);
        
        // 检查设备地址是否为空
        if (deviceAddress == null || deviceAddress.isEmpty()) {
            Log.w(TAG, "MAC地址不能为空");
            return false;
        }
        
        // 获取蓝牙适配器
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        
        // 检查设备是否支持蓝牙
        if (bluetoothAdapter == null) {
            Log.w(TAG, "设备不支持蓝牙");
            return false;
        }
        
        // 检查蓝牙是否已启用
        if (!bluetoothAdapter.isEnabled()) {
            Log.w(TAG, "请先启用蓝牙");
            // 请求用户启用蓝牙
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            context.startActivity(enableBtIntent);
            return false;
        }
        
        // 获取远程设备
        BluetoothDevice device = bluetoothAdapter.getRemoteDevice(deviceAddress);
        if (device == null) {
            Log.w(TAG, "未找到指定设备");
            return false;
        }
        
        // 如果设备还未配对，发起配对请求
        if (device.getBondState() != BluetoothDevice.BOND_BONDED) {
            // createBond only starts bonding and returns before it completes, so the check below
            // finds the device only if bonding had already finished.
            device.createBond();
        }
        
        if (isDevicePaired(bluetoothAdapter, deviceAddress)) {
            // The flag is written only on this path. A false return leaves it unchanged.
            SharedPreferencesUtil.putBoolean(context, "is_connect_bluetoothConnect", true);
            return true;
        }
        
        // 尝试通过反射发起配对
        return createBond(device, context);
    }
    
    /**
     * 通过反射发起配对
     */
    private static boolean createBond(BluetoothDevice device, Context context) {
        boolean result = false;
        try {
            // getMethod finds the public createBond, so this repeats the call made above through
            // reflection. It returns true when bonding was started and false otherwise, and any
            // reflection failure yields false.
            Method createBondMethod = BluetoothDevice.class.getMethod("createBond");
            result = (boolean) createBondMethod.invoke(device);
            
            if (result) {
                Log.w(TAG, "正在配对设备，请在弹出的配对请求中点击配对: ");
            } else {
                Log.w(TAG, "发起配对失败: ");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.w(TAG, "创建配对失败: " + e.getMessage());
        }
        return result;
    }
    
    /**
     * 检查设备是否已配对
     */
    private static boolean isDevicePaired(BluetoothAdapter adapter, String macAddress) {
        Set<BluetoothDevice> pairedDevices = adapter.getBondedDevices();
        for (BluetoothDevice device : pairedDevices) {
            // This is an exact, case-sensitive match against each bonded device's address.
            if (macAddress.equals(device.getAddress())) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * 引导用户到蓝牙设置页面进行配对
     */
    public static void navigateToBluetoothSettings(Context context) {
        Intent intent = new Intent();
        // From Android 10 (Q) the Bluetooth settings page opens directly; older versions open the
        // main Settings screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            intent.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);
        } else {
            intent.setAction(Settings.ACTION_SETTINGS);
        }
        
        // NEW_TASK lets this start from a non-Activity context such as the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        
        Toast.makeText(context, "请在蓝牙设置中手动配对设备", Toast.LENGTH_LONG).show();
    }
    
    /**
     * 取消与指定设备的配对
     * @param context 上下文
     * @param deviceAddress 设备的MAC地址
     * @return 是否成功取消配对
     */
    public static boolean disconnectFromDevice(Context context, String deviceAddress) {
        // 检查设备地址是否为空
        if (deviceAddress == null || deviceAddress.isEmpty()) {
            Toast.makeText(context, "MAC地址不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        
        // 获取蓝牙适配器
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        
        // 检查设备是否支持蓝牙
        if (bluetoothAdapter == null) {
            Toast.makeText(context, "设备不支持蓝牙", Toast.LENGTH_SHORT).show();
            return false;
        }
        
        try {
            // 获取远程设备
            BluetoothDevice device = bluetoothAdapter.getRemoteDevice(deviceAddress);
            if (device == null) {
                Toast.makeText(context, "未找到指定设备", Toast.LENGTH_SHORT).show();
                return false;
            }
            
            // 通过反射调用removeBond方法取消配对
            Method removeBond = BluetoothDevice.class.getMethod("removeBond");
            boolean result = (boolean) removeBond.invoke(device);
            
            if (result) {
                Toast.makeText(context, "设备已取消配对", Toast.LENGTH_SHORT).show();
                return true;
            } else {
                Toast.makeText(context, "取消配对失败", Toast.LENGTH_SHORT).show();
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // This also catches an invalid address rejected by getRemoteDevice, and shows its
            // message in the toast.
            Toast.makeText(context, "取消配对时发生错误: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            return false;
        }
    }
}
