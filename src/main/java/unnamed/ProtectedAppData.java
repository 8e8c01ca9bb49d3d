/*
 * Holds fixed name lists. protectedFolderNames is compared for exact equality against each
 * lowercased folder directly under a scanned volume root, and a match keeps that folder from being
 * scanned or removed. There are also a list of package names and a list of 40-digit hexadecimal
 * strings.
 */
package unnamed;

public final class ProtectedAppData {
	public static final String[] protectedPackageNames = new String[]{"com.braverex.bpb.protect", "com.braverex.bpb.main", "bms.main", "bkav.android.vnreview", "com.braverex.android.antispam", "bkav.android.inputmethod.gtv", "com.braverex.wifideviceapp.main", "bkav.android.btalk", "com.braverex.home.vn"};
	public static final String[] trustedSignatureHashes = new String[]{"383cefe35fcb0a18322f98812f47932ad9fa8768", "ca210615c027576eb1300d573299b7f28a38b4e9", "3ca20761003f5f7f5d166b8bab60675f29a34ce6", "b30b577142e6ebe3053133c973469b432341ad46", "7125e32485704c9872f2076b495ba2fd131195d6", "a5386f764cc580718e2af0a2bfce1aeddfb4b726", "de34a2770c4c61a162691043314b5b1856432b4f", "5d88235b3e384fd6154ab83fef5c1bfb9efaa3ac", "81ad5ef122b0db6d1d6d001d6b4a2060d83c8794", "edeb8df524017179735432eba406c2835b316dd7", "4d73b30e127c70ec31819efaf4798e4e16c88a02", "98f49000bc12bd1900277659cb7891f0c95dc6a1", "db167c4b62146eb1779a2e5879dd8ce98e8a0f79", "280b455c51b135cbb855149f931ed727fda75128", "a0affca9a43bf95b5e5e9141f618e235fa63f27b", "022779cd01aec4e0184bc8eda54fd0c54a8f4238", "0ec2698c3283732b96771dd13a5990b596e1d87a", "afe4be5012a6378ee70a0fea8a82333445742464", "deefb1ee018df69eed5189c832dbc37cc67de10b", "46efe1378b6fe0b09bcd900b17188b4d570b6f98", "72586609d557a12b9188c2eba617022344d65739", "74a22cc987a464bb7431f944579b30b882df2e57", "7b0140e20535acc7edb511e66cfd2419e6691c6a"};
	/**
	 * One name appears twice; the lookup loop stops at the first match, so the repeat only adds a
	 * comparison when nothing matches.
	 */
	public static final String[] protectedFolderNames = new String[]{"bkavsafebox", "bkavsafebox", "btalk", "bmessage", "bkav", "bkav corporation", "bkavrecorder", "bcleaner"};
}
