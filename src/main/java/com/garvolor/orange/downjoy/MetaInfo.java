/*
 * Gathers app, locale, device, network, telephony and display facts into static fields once, in
 * init(Context), and the no-argument getters then return those cached values. Until init runs, the
 * fields hold their initializer values or null. Inside init the order matters: the
 * READ_PHONE_STATE flag is set before any telephony lookup, and the serial number and IMEI are
 * stored before getUUID reads them. init also makes a fresh session id on each call and a
 * persisted install key whose first creation marks a new install. All state is static and shared
 * by the whole process.
 */
package com.garvolor.orange.downjoy;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import org.apache.http.conn.util.InetAddressUtils;

public class MetaInfo
{
	private static final String TAG = MetaInfo.class.getName();
	/**
	 * Twelve zeros, returned by getMacAddress(Context) when the Wi-Fi permission is missing or no
	 * MAC is reported.
	 */
	static final String defaultMacAddress = "000000000000";

	/**
	 * Kept only so the no-argument getNetworkInfo() can query live connectivity; it is null until
	 * init stores it.
	 */
	private static Context context;

	private static String filesDir = "";
	private static String crashLogDir = "";

	/**
	 * Package, version name and version code start with these values and are replaced from the
	 * PackageManager in init.
	 */
	private static String packageName = "com.happyelements.happyfish";
	private static String apkVersion = "1.5";
	private static int apkVersionCode = 10506; // App版本号

	private static String macAddress;

	private static String language = "zh";
	private static String country = "CN";

	/**
	 * Whole hours east of GMT, truncated; init and initLanguageFirst recompute it from the default
	 * zone.
	 */
	private static int timeZone = 8;

	private static String osVersion;
	
	private static String deviceName;	//设备名称
	private static String machineType;	//手机型号
	private static String deviceModel;
	
	private static boolean jailbreak = false;
	
	private static String ipAddress;

	private static String phoneNum;
	private static String imei;
	private static String simCountry;
	private static String netOperatorName;
	private static String netOperatorNum;
	private static String iccid;
	private static String imsi;
	private static String sdCardRoot;
	private static float densityIndependentPixel;
	private static int dotsPerInch;
	private static String deviceSerialNumber;
	private static String androidId;
	private static int resolutionHeight;
	private static int resolutionWidth;
	private static int sdk;
	private static int simNetworkType;
	private static int simPhoneType;
	private static String cpuAbi;
	private static int memorySize;
	private static String uuid;
	private static String sessionUuid;
	private static String resolution;
	private static String installKey;
	private static boolean newInstalled;
	/**
	 * Computed at the start of init; while false, every telephony getter skips TelephonyManager
	 * and returns "" or 0.
	 */
	private static boolean phoneStatePermitted;

	public static String getSdCardRoot()
	{
		return MetaInfo.sdCardRoot;
	}
	
	public static String getIpAddress()
	{
		return MetaInfo.ipAddress;
	}

	public static String getPhoneNum()
	{
		return MetaInfo.phoneNum;
	}

	public static String getImei()
	{
		return MetaInfo.imei;
	}

	public static String getSimCountry()
	{
		return MetaInfo.simCountry;
	}

	public static String getNetOperatorName()
	{
		return MetaInfo.netOperatorName;
	}

	public static String getNetOperatorNum()
	{
		return MetaInfo.netOperatorNum;
	}

	public static String getIccid()
	{
		return MetaInfo.iccid;
	}

	public static String getImsi()
	{
		return MetaInfo.imsi;
	}

	public static String getFilesDir()
	{
		return MetaInfo.filesDir;
	}

	public static String getCrashLogDir()
	{
		return MetaInfo.crashLogDir;
	}

	public static String getPackageName()
	{
		return MetaInfo.packageName;
	}

	public static String getApkVersion()
	{
		return MetaInfo.apkVersion;
	}

	public static int getApkVersionCode()
	{
		return MetaInfo.apkVersionCode;
	}

	public static String getMacAddress()
	{
		return MetaInfo.macAddress;
	}

	public static String getLanguage()
	{
		return MetaInfo.language;
	}

	public static String getCountry()
	{
		return MetaInfo.country;
	}

	public static int getTimeZone()
	{
		return MetaInfo.timeZone;
	}

	public static String getOsVersion()
	{
		return MetaInfo.osVersion;
	}
	
	public static String getDeviceName()
	{
		return MetaInfo.deviceName;
	}

	public static String getMachineType()
	{
		return MetaInfo.machineType;
	}

	public static boolean isJailbreak()
	{
		return MetaInfo.jailbreak;
	}
	
	public static String getDeviceModel()
	{
		return MetaInfo.deviceModel;
	}

	/**
	 * Unlike the other no-argument getters this is not cached: it queries connectivity each time
	 * through the stored context, so init must have run first.
	 */
	public static int getNetworkInfo()
	{
		return getNetworkInfo(context);
	}

	public static float getDensityIndependentPixel()
	{
		return MetaInfo.densityIndependentPixel;
	}

	public static int getDotsPerInch()
	{
		return MetaInfo.dotsPerInch;
	}
	
	/**
	 * This and the following telephony getters return "" without touching TelephonyManager unless
	 * the permission flag from init is set, so before init they all return "".
	 */
	public static String getPhoneNum(Context context)
	{
		String result = "";

		if (phoneStatePermitted)
		{
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			result = tm.getLine1Number();
		}

		return result;
	}

	public static String getResolution()
	{
		return MetaInfo.resolution;
	}

	public static String getImei(Context context)
	{
		String result = "";

		if (phoneStatePermitted)
		{
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			result = tm.getDeviceId();
		}

		return result;
	}

	public static String getSimCountry(Context context)
	{
		String result = "";

		if (phoneStatePermitted)
		{
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			result = tm.getNetworkCountryIso();
		}

		return result;
	}

	public static String getNetOperatorName(Context context)
	{
		String result = "";

		if (phoneStatePermitted)
		{
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			result = tm.getNetworkOperatorName();
		}

		return result;
	}

	public static String getNetOperatorNum(Context context)
	{
		String result = "";

		if (phoneStatePermitted)
		{
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			result = tm.getNetworkOperator();
		}

		return result;
	}

	
	public static String getIccid(Context context)
	{
		String result = "";

		if (phoneStatePermitted)
		{
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			result = tm.getSimSerialNumber();
		}

		return result;
	}

	public static String getImsi(Context context)
	{
		String result = "";
		
		if (phoneStatePermitted)
		{
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			result = tm.getSubscriberId();
		}

		return result;
	}

	public static int getResolutionHeight()
	{
		return MetaInfo.resolutionHeight;
	}

	public static int getResolutionWidth()
	{
		return MetaInfo.resolutionWidth;
	}

	public static String getDeviceSerialNumber()
	{
		return MetaInfo.deviceSerialNumber;
	}

	public static String getAndroidId()
	{
		return MetaInfo.androidId;
	}

	public static int getSdk()
	{
		return MetaInfo.sdk;
	}

	public static int getSimNetworkType()
	{
		return MetaInfo.simNetworkType;
	}

	public static int getSimPhoneType()
	{
		return MetaInfo.simPhoneType;
	}

	public static String getCpuAbi()
	{
		return MetaInfo.cpuAbi;
	}

	public static boolean isCpuArmv7a()
	{
		// Null-safe: before init, or when the build reports no ABI, it answers false instead of
		// throwing.
		return MetaInfo.cpuAbi == null ? false : MetaInfo.cpuAbi.equals("armeabi-v7a");
	}

	public static String getSessionUuid()
	{
		return MetaInfo.sessionUuid;
	}

	public static String getInstallKey()
	{
		return MetaInfo.installKey;
	}

	public static boolean isNewInstalled()
	{
		return MetaInfo.newInstalled;
	}

	public static int getMemorySize()
	{
		return MetaInfo.memorySize;
	}
	
    /**
     * Fills the three locale fields without a Context, so language, country and time zone can be
     * read before init; init later repeats the same assignments.
     */
    public static void initLanguageFirst()
    {
    	MetaInfo.language = Locale.getDefault().getLanguage();
		MetaInfo.country = Locale.getDefault().getCountry();
		// 3600000 is milliseconds per hour, and integer division drops the minutes: a +5:30 zone
		// gives 19800000 / 3600000 = 5. The raw offset ignores daylight saving.
		MetaInfo.timeZone = TimeZone.getDefault( ).getRawOffset( ) / 3600000;
    }

	/**
	 * Returns the app's private files directory, falling back to building the
	 * /data/data/<package>/files path by hand when the Context returns null.
	 */
	static String getContextFilesDir(Context context)
	{
		File filesDir = context.getFilesDir();
		if (filesDir == null)
		{
			// Try to manually create the /data/data/<my_pkg_name>/files/ directory
			filesDir = new File("/data/data/" + context.getPackageName() + "/files");
			// mkdir returns false both on failure and when the directory already exists, so the
			// isDirectory check keeps an existing directory from being treated as an error.
			if (!filesDir.mkdir() && !filesDir.isDirectory())
			{
				throw new RuntimeException("Unable to make file dir");
			}
		}

		return filesDir.getAbsolutePath();
	}

	/**
	 * Meant to run at each app start; it overwrites every cached field and makes a new session id,
	 * but keeps the install key once it has been stored.
	 */
	public static void init(Context context)
	{
		MetaInfo.context = context;
		
		// Must come first, because the telephony getters called below read this flag.
		phoneStatePermitted = context.getPackageManager().checkPermission(android.Manifest.permission.READ_PHONE_STATE, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;

		MetaInfo.packageName = context.getPackageName();
		MetaInfo.apkVersion = getApkVersionName(context);
		MetaInfo.apkVersionCode = getApkVersionCode(context);

		MetaInfo.macAddress = getMacAddress(context);

		MetaInfo.language = Locale.getDefault().getLanguage();
		MetaInfo.country = Locale.getDefault().getCountry();
		MetaInfo.timeZone = TimeZone.getDefault().getRawOffset() / 3600000;

		MetaInfo.filesDir = getContextFilesDir(context);
		// If the version name lookup failed, apkVersion is null and the string concatenation
		// yields a "crashlog-null" suffix.
		MetaInfo.crashLogDir = MetaInfo.filesDir + "/crashlog-" + MetaInfo.apkVersion;

		MetaInfo.jailbreak = isRoot();
		
		MetaInfo.deviceModel = android.os.Build.MODEL;		// 设备型号
		MetaInfo.osVersion = android.os.Build.VERSION.RELEASE;
		MetaInfo.sdk = android.os.Build.VERSION.SDK_INT;
		MetaInfo.machineType = android.os.Build.MODEL;
		MetaInfo.deviceName = android.os.Build.DEVICE;
		MetaInfo.ipAddress = getLocalIpAddress();
		MetaInfo.phoneNum = getPhoneNum(context);
		MetaInfo.imei = getImei(context);
		MetaInfo.simCountry = getSimCountry(context);
		MetaInfo.netOperatorName = getNetOperatorName(context);
		MetaInfo.netOperatorNum = getNetOperatorNum(context);
		MetaInfo.iccid = getIccid(context);
		MetaInfo.imsi = getImsi(context);
		MetaInfo.sdCardRoot = getExternalStorageDirectory();	// SD卡根目录
		MetaInfo.densityIndependentPixel = getDensityIndependentPixel(context);	// 屏幕密度（0.75/1/1.5）	
		MetaInfo.dotsPerInch = getDotsPerInch(context);	// 屏幕密度DPI（120/160/240）
		MetaInfo.deviceSerialNumber = getDeviceSerialNumber(context);	// 设备序列号
		MetaInfo.androidId = getAndroidId(context);
		MetaInfo.simNetworkType = getSimNetworkType(context);
		MetaInfo.simPhoneType = getSimPhoneType(context);
		MetaInfo.cpuAbi = android.os.Build.CPU_ABI;
		MetaInfo.memorySize = getTotalMemFromFile();
		// Must follow the assignments of deviceSerialNumber and imei above, since getUUID reads
		// those fields rather than querying the device itself.
		MetaInfo.uuid = getUUID(context);
		
    	DisplayMetrics metric = context.getResources().getDisplayMetrics();
    	MetaInfo.resolutionHeight = metric.heightPixels;
    	MetaInfo.resolutionWidth = metric.widthPixels;
    	// Normalizes to landscape so the result does not depend on orientation: a portrait
    	// 720x1280 display is stored as width 1280 and height 720, giving resolution "1280x720".
    	if ( MetaInfo.resolutionHeight > MetaInfo.resolutionWidth ){
    		int tmp = MetaInfo.resolutionWidth;
    		MetaInfo.resolutionWidth = MetaInfo.resolutionHeight;
    		MetaInfo.resolutionHeight = tmp;
    	}
    	
    	MetaInfo.resolution = MetaInfo.resolutionWidth + "x" + MetaInfo.resolutionHeight;		// 分辨率（横向 x 纵向）
    	
    	
		// 应用每次启动时都会调用该init不变更

		// 本次session
		MetaInfo.sessionUuid = UUID.randomUUID().toString();

		// 首次安装
		SharedPreferences sp = context.getSharedPreferences(getPackageName() + ".InstallInfo", Context.MODE_PRIVATE);
		// getPackageName() here returns the field already set from the Context earlier in init, so
		// the preference file name follows the real package.
		MetaInfo.installKey = sp.getString("InstallKey", null);
		if ( MetaInfo.installKey == null )
		{
			MetaInfo.installKey = UUID.randomUUID().toString();
			// commit() writes synchronously, so the key is persisted before init returns; only the
			// launch that created it sees newInstalled as true.
			sp.edit().putString("InstallKey", MetaInfo.installKey).commit();
			MetaInfo.newInstalled = true;
		}
		else
		{
			MetaInfo.newInstalled = false;
		}
	}
	
	/**检测当前手机的root状态
	 * 
	 * @return true,root手机;false,非root手机
	 */
	public static boolean isRoot()
	{
		boolean rooted = false;
		boolean hasSuFile = false;
		// The %s is filled with whichever of the three su locations exists first, for example "ls
		// -l /system/xbin/su"; if none exists no command is run and the result stays false.
		String cmd = "ls -l /%s/su";
		File fNormal = new File("/system/bin/su");
		if(fNormal.exists()){
			cmd = String.format(cmd, "system/bin");
			hasSuFile = true;
		}else{
			File fXbin = new File("/system/xbin/su");
			if(fXbin.exists()){
				cmd = String.format(cmd, "system/xbin");
				hasSuFile = true;
			}else{
				File fData=new File("/data/bin/su");
				if(fData.exists()){
					cmd = String.format(cmd, "data/bin");
					hasSuFile = true;
				}
			}
		}
		if(hasSuFile){
			InputStream input = null;
			BufferedReader br = null;
			Runtime r = Runtime.getRuntime();
			Process proc = null;
			try{
				proc = r.exec(cmd);
				input = proc.getInputStream();
				br = new BufferedReader(new InputStreamReader(input));
				String result = br.readLine();
				while(result != null){
					// the permission column carries an "s" when the setuid bit is set
					if(result.length() > 4){
						// The first four characters of an ls -l line are the type and owner
						// permission bits, so "-rwsr-xr-x" gives "-rws", which contains 's'. Lines
						// of four characters or fewer leave the flag as it was.
						String str = result.substring(0, 4);
						if(str.contains("s")){
							rooted = true;
						}
						else{
							rooted = false;
						}
					}
					if(rooted){
						break;
					}
					result = br.readLine();
				}
			}catch(Exception e){
				rooted = false;
			}finally{
				try{
					if(input != null)input.close();
					if(br != null)br.close();
					if(proc != null)proc.destroy();
				}catch(Exception e){
				}
			}
		}
		
		return rooted;
	}

	public static String getMacAddress(Context context)
	{
		String result = defaultMacAddress;

		if (context.getPackageManager().checkPermission(android.Manifest.permission.ACCESS_WIFI_STATE, context.getPackageName()) == PackageManager.PERMISSION_GRANTED)
		{
			WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = wifi.getConnectionInfo();

			if (wifiInfo != null )
			{
				if (null != wifiInfo.getMacAddress())
				{
					// Colons are removed and the letters upper-cased, so "aa:bb:cc:dd:ee:ff"
					// becomes "AABBCCDDEEFF", matching the twelve-character default.
					result = wifiInfo.getMacAddress().replaceAll(":", "").toUpperCase();
				}
			}
		}

		return result;
	}
	
	/**
	 * 获取app的版本号
	 */
	public static int getApkVersionCode(Context context){
		// Stays 0 if the package lookup throws; getApkVersionName likewise returns null in that
		// case.
		int versionCode = 0;
		
		try
		{
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionCode = pi.versionCode;
		}
		catch (Exception e)
		{
		}
		
		return versionCode;
	}

	public static String getApkVersionName(Context context)
	{
		String versionName = null;

		try
		{
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
			versionName = pi.versionName;
		}
		catch (Exception e)
		{
		}

		return versionName;
	}

	public static int getNetworkInfo(Context context)
	{
		// -1 means there is no active network or it is not connected; otherwise the
		// ConnectivityManager network type constant is returned.
		int result = -1;

		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo net = connectivityManager.getActiveNetworkInfo();
		if ( net != null )
		{
			if ( net.isConnected() )
			{
				result = net.getType();
			}
		}
		
		return result;
	}

	// 获取ip地址
	public static String getLocalIpAddress()
	{
		try
		{
			// Scans every interface and returns the first non-loopback IPv4 address found; IPv6
			// addresses are skipped, and null is returned when nothing matches or the interface
			// listing throws.
			for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();)
			{
				NetworkInterface intf = en.nextElement();
				for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();)
				{
					InetAddress inetAddress = enumIpAddr.nextElement();
					
					// 兼容处理，注意网络环境发生变化时，以下条件过滤可能导致获取不到地址
					if (!inetAddress.isLoopbackAddress() && InetAddressUtils.isIPv4Address(inetAddress.getHostAddress()))
					{
						return inetAddress.getHostAddress();
					}
				}
			}
		}
		catch (IOException ex)
		{
		}
		
		return null;
	}

	/**
	 * 用机器以及Android设备信息生成设备唯一ID
	 * 如果设备序列号或IMEI号为空,只使用和另外的值拼接
	 */
	public static String getUUID(Context context)
	{
		StringBuilder sb = new StringBuilder();

		// Builds a deterministic device id from the cached serial and IMEI. Values that are empty,
		// "0", "unknown" in any case or, for the IMEI, fifteen zeros are skipped.
		String serialNumber = MetaInfo.deviceSerialNumber;
		if ( (serialNumber != null) && 
			 !"".equals(serialNumber) && 
			 !"0".equals(serialNumber) && 
			 !"unknown".equals(serialNumber.toLowerCase()) )
		{
			if ( MetaInfo.deviceModel != null ) sb.append(MetaInfo.deviceModel + "." + serialNumber);
			else sb.append(serialNumber);
		}
		
		String imei = MetaInfo.imei;
		if ( (imei != null) && 
			 !"".equals(imei) && 
			 !"0".equals(imei) && 
			 !"000000000000000".equals(imei) &&  
			 !"unknown".equals(imei.toLowerCase()) )
		{
			// The model prefix is added only to the first part used, so model "X", serial "S1" and
			// IMEI "I2" give "X.S1I2", while with no usable serial the result is "X.I2".
			if ( "".equals(sb.toString()) &&  MetaInfo.deviceModel != null )
				sb.append(MetaInfo.deviceModel + "." + imei);
			else sb.append(imei);
		}
		
		String serials = sb.toString();
		if ("".equals(serials)) return "00000000-0000-0000-0000-000000000000";
		
		String uuid = "00000000-0000-0000-0000-000000000000";
		try
		{
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			md5.update(serials.getBytes("UTF-8"));
			byte[] bytes = md5.digest();
			// The digest of the joined string is passed to nameUUIDFromBytes, so the same serial,
			// model and IMEI always give the same upper-case id across launches. If hashing
			// throws, the constant zero-filled string assigned above is returned.
			uuid = UUID.nameUUIDFromBytes(bytes).toString().toUpperCase();
		}
		catch (Exception e)
		{
			// do nothing
		}
		
		return uuid;
	}

	public static String getUuid()
	{
		return uuid;
	}

	public static String getExternalStorageDirectory()
	{
		// Returns null unless external storage is mounted, so callers of getSdCardRoot must handle
		// null.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
		{
			return Environment.getExternalStorageDirectory().getAbsolutePath();
		}
		else
		{
			return null;
		}
	}

	public static float getDensityIndependentPixel(Context context)
	{
		return context.getResources().getDisplayMetrics().density;
	}

	public static int getDotsPerInch(Context context)
	{
		return context.getResources().getDisplayMetrics().densityDpi;
	}

	public static String getDeviceSerialNumber(Context context)
	{
		String sn = "";
		try
		{
			Class<?> c = Class.forName("android.os.SystemProperties");
			Method get = c.getMethod("get", String.class);
			// Reads the system property ro.serialno through reflection on
			// android.os.SystemProperties, which the public SDK does not expose. The receiver
			// passed to invoke is ignored for this static method, and any failure leaves the
			// result as "".
			sn = (String) get.invoke(c, "ro.serialno");
		}
		catch (Exception e)
		{
			// do nothing
		}
		return sn;
	}

	public static String getAndroidId(Context context)
	{
		return Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static int getSimNetworkType(Context context)
	{
		// 0 is returned when the permission flag is not set; getSimPhoneType below works the same
		// way.
		int result = 0;

		if (phoneStatePermitted)
		{
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			result = tm.getNetworkType();
		}

		return result;
	}

	public static int getSimPhoneType(Context context)
	{
		int result = 0;

		if (phoneStatePermitted)
		{
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			result = tm.getPhoneType();
		}

		return result;
	}

	/**
	 * 用于获取北京时间
	 */
	public static String getBeijingTimeStr()
	{
		String str = "";

		// A fresh Calendar set to GMT+8, so the result is the same wall-clock time in that zone
		// whatever the device's own zone is.
		Calendar cal = Calendar.getInstance();
		TimeZone tz = TimeZone.getTimeZone("GMT+8");
		cal.setTimeZone(tz);
		// Produces a fourteen-digit string of year, month, day, hour, minute and second; the month
		// gets 1 added because Calendar months start at 0.
		str = String.format("%04d%02d%02d%02d%02d%02d", cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH),
				cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), cal.get(Calendar.SECOND));

		return str;
	}

	public static int getTotalMemFromFile()
	{
		int memSize = 0;

		try
		{
			String path = "/proc/meminfo";

			BufferedReader br = new BufferedReader(new FileReader(path), 40);

			String content = null;

			// Only the first line of /proc/meminfo is read, and the parsing below expects it to be
			// the total-memory line.
			String line = br.readLine();

			if (line != null)
			{
				content = line;
			}

			br.close();

			// first line looks like "MemTotal:  123456 kB"
			if (content != null && content.trim().length() != 0)
			{
				int begin = content.indexOf(':');
				// The number lies between the first ':' and the first 'k': "MemTotal:  123456 kB"
				// yields "123456", and dividing by 1024 gives 120 MB. Any parsing or I/O failure
				// leaves the result at 0.
				int end = content.indexOf('k');

				memSize = (int) (Long.parseLong(content.substring(begin + 1, end).trim()) / 1024);
			}
		}
		catch (Exception e)
		{
		}

		return memSize;
	}
}
