package com.draviza.ca_analytics.helper;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.draviza.ca_analytics.logger.LogManager;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.DecimalFormat;
import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeviceUtils {

    private static DeviceUtils instance;

    /**
     * Private Constructor
     */
    private DeviceUtils(){

    }

    public static DeviceUtils getInstance(){
        if( null == instance)
            instance = new DeviceUtils();

        return instance;
    }
    /**
     * Returns the network type (WiFi, MobileData) if interenet connectivity is available
     * @param context Application Context
     * @return Network type
     */
    public static String getNetworkType(Context context) {
        String ipadName="";
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if(connectivityManager == null){
            return ipadName;
        }
        else {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                ipadName = "WiFi";
            } else if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                ipadName = "MobileData";
            } else {
                ipadName = "";
            }
        }
        return ipadName;
    }


    /**
     * Returns true if internet is available or false if internet is not available
     * @param context Application Context
     * @return Is Network Available, true ,false otherwise
     */
    public static boolean networkAvailable(Context context) {
        if( context == null){
            LogManager.getInstance().log("DeviceUtils","In networkAvailable: " +
                    "context is null", LogManager.LogLevel.INFO,LogManager.LogTo.ALL);
            return  false;
        }

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean wifiAvailable = false;
        boolean mobileAvailable = false;
        if(connectivityManager !=null){
            // Matches by type name ignoring case, so "WIFI" and "wifi" both count.
            NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();
            for(NetworkInfo netInfo : networkInfo){
                if(netInfo.getTypeName().equalsIgnoreCase("WIFI"))
                    if(netInfo.isConnected())
                        wifiAvailable=true;
                if(netInfo.getTypeName().equalsIgnoreCase("MOBILE"))
                    if(netInfo.isConnected())
                        mobileAvailable=true;
            }
        }

        return  (wifiAvailable || mobileAvailable);
    }


    /**
     * @return device screen height in pixel
     */
    public static int screenHeight(Context context){
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);

        return metrics.heightPixels;
    }


    /**
     * @return device screen width in pixel
     */
    public static int screenWidhts(Context context){
        return context.getResources().getDisplayMetrics().widthPixels;
    }


    /**
     * Get device information such as brand, model, OS version, orientation and hardware details.
     * @param context App context
     * @return hashtable containing all device information
     */
    public Hashtable<String, Object> getDeviceInfo(Context context){
        String brand = Build.BRAND;
        String product = Build.PRODUCT;
        String model = Build.MODEL;
        String Architecture = System.getProperty("os.arch");
        String os_version = Build.VERSION.RELEASE;
        int orientation = context.getResources().getConfiguration().orientation;
        // Any orientation other than landscape, including undefined, is reported as "portrait".
        String format = orientation == Configuration.ORIENTATION_LANDSCAPE ? "landscape" : "portrait";
        Hashtable<String, Object> device_info = new Hashtable<String, Object>();
        device_info.put("brand",brand);
        device_info.put("product",product);
        device_info.put("model",model);
        device_info.put("architecture",Architecture);
        device_info.put("osVersion",os_version);
        device_info.put("orientation",format);
        // Formatted as width then height, for example "1080x2340".
        device_info.put("resolution", DeviceUtils.screenWidhts(context) + "x" + DeviceUtils.screenHeight(context));
        device_info.put("telco_operator",getSimOperatorName(context));
        device_info.put("ram",getTotalDeviceRam());
        device_info.put("cpu",getTotalCpuCores());
        device_info.put("internet_connectivity",getNetworkType(context));
        return device_info;
    }

    /**
     * Get Sim Operator Name
     * @param context App Context
     * @return simOperatorName SIM Name
     */
    public String getSimOperatorName(Context context) {
        String simOperatorName="";
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            simOperatorName = tm.getSimOperatorName();
        }
        Log.w("simOperatorName", simOperatorName);
        return simOperatorName;
    }

    /**
     * Get the total number of CPU cores
     */
    public String getTotalCpuCores() {
        class CpuFilter implements FileFilter {
            @Override
            public boolean accept(File pathname) {
                // Check if filename is "cpu", followed by one or more digits
                if(Pattern.matches("cpu[0-9]+", pathname.getName())) {
                    return true;
                }
                return false;
            }
        }

        try {
            // Get directory containing CPU info
            File dir = new File("/sys/devices/system/cpu/");
            // Filter to only list the devices we care about
            File[] files = dir.listFiles(new CpuFilter());
            return "cpu cores: " + files.length;

        } catch(Exception e) {
            return "cpu core: 1";
        }
    }

    /**
     * Get total RAM device
     */
    public String getTotalDeviceRam(){
        String actualTotalMemory="";
        DecimalFormat pattern = new DecimalFormat("#.##");
        try {
            //Open the file and read the data
            RandomAccessFile reader = new RandomAccessFile("/proc/meminfo", "r");
            String load = reader.readLine();
            String totalmem ="";
            //Make the matcher
            Matcher matcher = Pattern.compile("(\\d+)").matcher(load);

            //get every digit
            while (matcher.find())
                //Set as total memory
                totalmem =matcher.group(1);

            reader.close();

            // the value read from /proc/meminfo is in KB
            double actualTotalMemoryInMB = Double.parseDouble(totalmem) / 1024.0;
            double actualTotalMemoryInGB = Double.parseDouble(totalmem) / (1024.0*1024);
            double actualTotalMemoryInTB = Double.parseDouble(totalmem) / (1024.0*1024*1024);

            // Picks the largest unit whose value exceeds 1, formatted to at most two decimals.
            if(actualTotalMemoryInTB>1) {
                actualTotalMemory = pattern.format(actualTotalMemoryInTB).concat(" TB");
            }else if(actualTotalMemoryInGB>1){
                actualTotalMemory=pattern.format(actualTotalMemoryInGB).concat(" GB");
            }else if(actualTotalMemoryInMB>1){
                actualTotalMemory=pattern.format(actualTotalMemoryInMB).concat(" MB");
            }else{
                actualTotalMemory=pattern.format(Double.parseDouble(totalmem)).concat(" KB");
            }
        }catch (IOException ex) {
            ex.printStackTrace();
        }
        return actualTotalMemory;
    }

}
