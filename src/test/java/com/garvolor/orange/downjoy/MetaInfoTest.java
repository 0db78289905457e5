/*
 * Checks the device and app facts that MetaInfo gathers into static fields. Each test primes
 * Robolectric shadows (telephony, wifi, connectivity, package permissions, build and system
 * properties) and then calls MetaInfo.init or initLanguageFirst. Only after that does it read the
 * static getters. That order matters because the getters return what init stored, not live values.
 * Other tests cover the standalone helpers: UUID derivation from model, serial and IMEI, Beijing
 * time, the MAC format, total memory, the local IPv4 address, and blanking of facts whose
 * permission is not requested.
 */
package com.garvolor.orange.downjoy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MetaInfoTest {

	/**
	 * The UUID expected whenever neither the serial nor the IMEI is usable.
	 */
	private static final String ZERO_UUID = "00000000-0000-0000-0000-000000000000";

	private Application context;
	private ShadowTelephonyManager telephony;

	@Before
	public void setUp() {
		context = RuntimeEnvironment.getApplication();
		// Kept so the helpers below can set telephony values before init reads them.
		telephony = shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
	}

	/**
	 * Fills every telephony value init reads, so one test can compare each one and the permission
	 * test can show they are withheld even when available.
	 */
	private void giveTelephonyValues() {
		telephony.setLine1Number("13800000000");
		telephony.setDeviceId("861234567890123");
		telephony.setNetworkCountryIso("cn");
		telephony.setNetworkOperatorName("Operator");
		telephony.setNetworkOperator("46000");
		telephony.setSimSerialNumber("89860000000000000000");
		telephony.setSubscriberId("460001234567890");
		telephony.setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
		telephony.setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
	}

	private void giveWifiMac() {
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setMacAddress("0a:1b:2c:3d:4e:5f");
		shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
	}

	/**
	 * Replaces this package's requested-permission list with exactly the given ones, so every
	 * other permission counts as not requested.
	 */
	private void requestOnly(String... permissions) {
		shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
				.requestedPermissions = permissions;
	}

	private void setIds(String model, String serial, String imei) {
		ShadowBuild.setModel(model);
		ShadowSystemProperties.override("ro.serialno", serial);
		telephony.setDeviceId(imei);
		// Init runs last so that its stored UUID, read back by getUuid, reflects the ids just set.
		MetaInfo.init(context);
	}

	/**
	 * Builds the expected value: MD5 of the UTF-8 ids, then nameUUIDFromBytes, which hashes those
	 * 16 bytes again with MD5 and sets version-3 bits, then upper case.
	 */
	private static String uuidOf(String ids) throws Exception {
		byte[] md5 = MessageDigest.getInstance("MD5").digest(ids.getBytes("UTF-8"));
		return UUID.nameUUIDFromBytes(md5).toString().toUpperCase();
	}

	@Test
	public void initGathersTheFacts() {
		giveTelephonyValues();
		// At mdpi one dp is one pixel, so the screen is 360x640 px; MetaInfo is expected to report
		// the longer side, 640, as the width and the string as "640x360".
		RuntimeEnvironment.setQualifiers("w360dp-h640dp-port-mdpi");
		// CPU_ABI is a static final field, so it is set by reflection for isCpuArmv7a to see
		// "armeabi-v7a".
		ReflectionHelpers.setStaticField(Build.class, "CPU_ABI", "armeabi-v7a");

		MetaInfo.init(context);

		assertEquals("com.garvolor.orange.downjoy", MetaInfo.getPackageName());
		assertEquals("1.0", MetaInfo.getApkVersion());
		assertEquals(1, MetaInfo.getApkVersionCode());
		assertEquals("13800000000", MetaInfo.getPhoneNum());
		assertEquals("861234567890123", MetaInfo.getImei());
		assertEquals("cn", MetaInfo.getSimCountry());
		assertEquals("Operator", MetaInfo.getNetOperatorName());
		assertEquals("46000", MetaInfo.getNetOperatorNum());
		assertEquals("89860000000000000000", MetaInfo.getIccid());
		assertEquals("460001234567890", MetaInfo.getImsi());
		assertEquals(TelephonyManager.NETWORK_TYPE_LTE, MetaInfo.getSimNetworkType());
		assertEquals(TelephonyManager.PHONE_TYPE_GSM, MetaInfo.getSimPhoneType());
		assertEquals("640x360", MetaInfo.getResolution());
		assertEquals(640, MetaInfo.getResolutionWidth());
		assertEquals(360, MetaInfo.getResolutionHeight());
		assertEquals(context.getFilesDir().getAbsolutePath(), MetaInfo.getFilesDir());
		// Crash log directory is the files directory plus "/crashlog-" plus the APK version, here
		// ".../crashlog-1.0".
		assertEquals(context.getFilesDir().getAbsolutePath() + "/crashlog-1.0", MetaInfo.getCrashLogDir());
		assertEquals(Build.VERSION.SDK_INT, MetaInfo.getSdk());
		assertTrue(MetaInfo.isCpuArmv7a());
		assertNotNull(MetaInfo.getSessionUuid());
	}

	@Test
	public void firstInitIsNewAndLaterInitsKeepTheKey() {
		// Robolectric gives each test a fresh application, so this first init sees a new install;
		// the second init within the same test must find the stored key.
		MetaInfo.init(context);
		String key = MetaInfo.getInstallKey();
		assertTrue(MetaInfo.isNewInstalled());
		assertNotNull(key);

		MetaInfo.init(context);
		assertFalse(MetaInfo.isNewInstalled());
		assertEquals(key, MetaInfo.getInstallKey());
	}

	@Test
	public void networkInfoIsTheConnectedTypeElseMinusOne() {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		MetaInfo.init(context);
		assertEquals(ConnectivityManager.TYPE_WIFI, MetaInfo.getNetworkInfo(context));
		// The no-argument form returns the value cached by init, while the Context form queries
		// the connectivity service each time.
		assertEquals(ConnectivityManager.TYPE_WIFI, MetaInfo.getNetworkInfo());

		// A network that is present but disconnected still yields -1, so only a connected type is
		// reported; a null active network yields -1 as well.
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
		assertEquals(-1, MetaInfo.getNetworkInfo(context));

		shadowOf(cm).setActiveNetworkInfo(null);
		assertEquals(-1, MetaInfo.getNetworkInfo(context));
	}

	@Test
	public void uuidComesFromModelAndImeiAndIsZeroWithoutUsableIds() throws Exception {
		// Serial "unknown" counts as unusable, so the ids string is model, a dot, then IMEI.
		setIds("Phone X", "unknown", "861234567890123");
		String uuid = MetaInfo.getUUID(context);
		assertEquals(uuidOf("Phone X.861234567890123"), uuid);
		assertEquals(uuid, MetaInfo.getUuid());

		// A serial of "0" with an all-zero IMEI, and an empty serial with "UNKNOWN", both give the
		// zero UUID even though a model is present.
		setIds("Phone X", "0", "000000000000000");
		assertEquals(ZERO_UUID, MetaInfo.getUUID(context));
		setIds("Phone X", "", "UNKNOWN");
		assertEquals(ZERO_UUID, MetaInfo.getUUID(context));
	}

	@Test
	public void uuidModelPrefixAppearsOnce() throws Exception {
		setIds("Phone X", "SER123", "");
		// When both the serial and the IMEI are usable they are joined with no separator, and the
		// "model." prefix appears once, before the serial.
		assertEquals(uuidOf("Phone X.SER123"), MetaInfo.getUUID(context));
		setIds("Phone X", "SER123", "861234567890123");
		assertEquals(uuidOf("Phone X.SER123861234567890123"), MetaInfo.getUUID(context));
	}

	@Test
	public void initLanguageFirstReadsLocaleAndWholeHourZone() {
		Locale locale = Locale.getDefault();
		TimeZone zone = TimeZone.getDefault();
		try {
			Locale.setDefault(new Locale("fr", "CA"));
			// Kolkata is UTC+5:30 and the expected value is 5, so the half hour is dropped; the
			// finally block restores these process-wide defaults so that other tests are
			// unaffected.
			TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
			MetaInfo.initLanguageFirst();
			assertEquals("fr", MetaInfo.getLanguage());
			assertEquals("CA", MetaInfo.getCountry());
			assertEquals(5, MetaInfo.getTimeZone());
		} finally {
			Locale.setDefault(locale);
			TimeZone.setDefault(zone);
		}
	}

	@Test
	public void beijingTimeIsNowInGmtPlus8() {
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
		format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
		String before = format.format(new Date());
		String time = MetaInfo.getBeijingTimeStr();
		String after = format.format(new Date());
		assertTrue(time.matches("\\d{14}"));
		// Equal-length yyyyMMddHHmmss strings sort lexicographically in time order, so the
		// inclusive before/after bracket proves the value is the current GMT+8 time.
		assertTrue(before.compareTo(time) <= 0 && time.compareTo(after) <= 0);
	}

	@Test
	public void macAddressLosesItsColonsAndIsUpperCase() {
		giveWifiMac();
		// "0a:1b:2c:3d:4e:5f" with the colons removed and letters upper-cased gives
		// "0A1B2C3D4E5F".
		assertEquals("0A1B2C3D4E5F", MetaInfo.getMacAddress(context));
	}

	@Test
	public void totalMemoryIsMemTotalInMegabytes() throws Exception {
		String memTotal = Files.readAllLines(Paths.get("/proc/meminfo")).get(0);
		assertTrue(memTotal.startsWith("MemTotal:"));
		// Stripping non-digits from "MemTotal: N kB" leaves N in kB; integer division by 1024
		// gives megabytes, e.g. 16318480 kB becomes 15936.
		long kb = Long.parseLong(memTotal.replaceAll("\\D", ""));
		assertEquals(kb / 1024, MetaInfo.getTotalMemFromFile());
	}

	@Test
	public void localIpAddressIsANonLoopbackIpv4OfThisMachine() throws Exception {
		List<String> addresses = new ArrayList<>();
		// Any non-loopback IPv4 address of the host is accepted; null is expected only when the
		// host has none.
		for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
			for (InetAddress address : Collections.list(intf.getInetAddresses())) {
				if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
					addresses.add(address.getHostAddress());
				}
			}
		}
		String ip = MetaInfo.getLocalIpAddress();
		if (addresses.isEmpty()) {
			assertEquals(null, ip);
		} else {
			assertTrue(ip, addresses.contains(ip));
		}
	}

	@Test
	public void withoutItsPermissionEachGatedFactIsEmpty() {
		giveTelephonyValues();
		giveWifiMac();
		// With only ACCESS_NETWORK_STATE requested, the telephony and wifi reads are withheld:
		// strings become empty, ints become 0, and the MAC becomes twelve zeros.
		requestOnly(android.Manifest.permission.ACCESS_NETWORK_STATE);

		MetaInfo.init(context);

		assertEquals("", MetaInfo.getPhoneNum());
		assertEquals("", MetaInfo.getImei());
		assertEquals("", MetaInfo.getSimCountry());
		assertEquals("", MetaInfo.getNetOperatorName());
		assertEquals("", MetaInfo.getNetOperatorNum());
		assertEquals("", MetaInfo.getIccid());
		assertEquals("", MetaInfo.getImsi());
		assertEquals(0, MetaInfo.getSimNetworkType());
		assertEquals(0, MetaInfo.getSimPhoneType());
		assertEquals("000000000000", MetaInfo.getMacAddress());
	}
}
