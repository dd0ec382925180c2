/*
 * Maps a phone number to a place name using three data sources loaded together by loadData: a
 * fixed-line district list grouped by province, an international dialling-code list, and a binary
 * file of packed mobile number ranges. Each source comes from the bundled asset when the stored
 * module version is at most the bundled one (that version is then saved), otherwise from a
 * same-named file in the app's files directory. getLocation first tries resolveLocation, which
 * handles international prefixes and then mobile numbers through a binary search of the packed
 * ranges. If that gives nothing, it falls back to lookupAreaLocation for fixed-line numbers
 * starting with 0. Load failures are logged or swallowed, so later lookups may run against partly
 * filled tables.
 */
package com.baidu.mobileguardian.antispam.engine.a;

import android.content.Context;
import android.util.Log;

import com.baidu.mobileguardian.antispam.util.AntiSpamConstants;
import com.baidu.mobileguardian.common.update.ModuleVersions;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class PhoneLocationManager {

    /**
     * Packed ranges searched by searchCityNameTable: the top 10 bits hold the range length, and
     * the low 22 bits hold the range start and an index into locationNameTable.
     */
    private int[] locationIndexAlt;
    /**
     * Three-digit mobile prefixes in file order. A packed entry stores a position in this array
     * rather than the prefix itself, so entries decode only against this exact array.
     */
    private int[] segmentPrefixes;
    /**
     * The same prefixes as a set, so resolveLocation can reject a number whose first three digits
     * have no range before running a binary search.
     */
    private Set<Integer> segmentIds = new HashSet();

    /**
     * Tab-separated "province|city" strings. resolveLocation splits each hit at '|', so an entry
     * it reaches without '|' makes substring throw.
     */
    private String[] locationIndexTable;

    /**
     * Tab-separated names that resolveLocation appends only when its isAbroad flag is set.
     */
    private String[] locationNameTable;

    /**
     * Packed ranges searched by searchLocationTable. Binary search needs them in ascending order
     * of decoded start.
     */
    private int[] locationIndex;

    /**
     * Insertion order keeps provinces in file order for callers of getDistrictsByProvince.
     */
    private Map<String, List<String[]>> districtsByProvince = new LinkedHashMap();
    /**
     * When a city name appears under two provinces, the later line wins.
     */
    private Map<String, String> cityToProvince = new HashMap();

    /**
     * Holds fixed-line and international codes together. The international list loads second, so a
     * code present in both files ends up with the international name.
     */
    private SortedMap<String, String> areaCodeMap = new TreeMap();

    Context context;

    /**
     * volatile pairs with the double-checked locking in getInstance, so readers see the fully
     * loaded instance.
     */
    private static volatile PhoneLocationManager instance = null;
    private int dataVersion;
    private int recordCount;

    public PhoneLocationManager(Context context) {
        this.context = context;
    }

    /**
     * The context matters only on the first call that creates the instance; later calls ignore it.
     * The field is assigned after loadData returns, so a thread that finds it non-null never sees
     * a half-loaded manager through this path.
     */
    public static PhoneLocationManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PhoneLocationManager.class) {
                if (instance == null) {
                    PhoneLocationManager created = new PhoneLocationManager(context);
                    created.loadData();
                    instance = created;
                }
            }
        }
        return instance;
    }

    /**
     * Reloads every source. The province maps are cleared first, but areaCodeMap and segmentIds
     * are not, so codes and prefixes from earlier loads stay.
     */
    public void init(){
        loadData();
    }

    /**
     * resolveLocation returns null for an unmatched international number and "" for other misses,
     * and both lead to the fixed-line fallback. Example: "01012345678" has no '+', "00" or "86"
     * prefix and does not start with '1', so it gives "" and lookupAreaLocation then tries code
     * "010".
     */
    public String getLocation(String number, boolean needProvince, boolean isAbroad){
        String location = resolveLocation(number, needProvince, false);
        if (location == null || location.length() <= 0){
            location = lookupAreaLocation(number, needProvince);
        }
        return location;
    }

    /**
     * An exception in one step skips every later step and is swallowed here. For example, a
     * missing fixed-line file makes open throw, so the international and mobile tables are never
     * loaded.
     */
    private void loadData() {
        try {
            long start = System.currentTimeMillis();
            loadInternalDistrictCodes();
            long internalDistrict = System.currentTimeMillis();
            Log.i("PhoneLocationManager", "init: loadInternalDistrictCode-time: " + String.valueOf(internalDistrict - start));
            loadAbroadDistrictCodes();
            long abordDistrict = System.currentTimeMillis();
            Log.i("PhoneLocationManager", "init: loadAbordDistrictCode-time: " + String.valueOf(abordDistrict - internalDistrict));
            loadLocationData();
            Log.i("PhoneLocationManager", "init: decode-time: " + String.valueOf(System.currentTimeMillis() - abordDistrict));
        } catch (Exception e) {
        }
    }

    private void loadInternalDistrictCodes() throws IOException {
        InputStream ins;
        // The stored version defaults to 0, so the first run always reads the asset and records
        // the bundled version. Only a larger stored version, from a downloaded update, switches to
        // the file in getFilesDir.
        if (ModuleVersions.getVersion(context, "8", 0) <= AntiSpamConstants.fixedPhoneVersion) {
            ins = context.getAssets().open(AntiSpamConstants.fixedPhoneFileName);
            ModuleVersions.saveVersion(context, "8", AntiSpamConstants.fixedPhoneVersion);
        } else {
            File file = new File(context.getFilesDir(), AntiSpamConstants.fixedPhoneFileName);
            ins = new FileInputStream(file);
        }
        BufferedInputStream bis = new BufferedInputStream(ins);
        BufferedReader reader = new BufferedReader(new InputStreamReader(bis));
        String latestLine = null;
        try {
            districtsByProvince.clear();
            cityToProvince.clear();
            String line;

            String key;
            String city;
            String code;
            // A line without '|' starts a province; the "code|city" lines after it belong to that province.
            while ((line = reader.readLine()) != null) {
                int pos = line.indexOf('|');
                if (pos < 0) {
                    key = line;
                    if (!districtsByProvince.containsKey(key)) {
                        districtsByProvince.put(key, new ArrayList());
                    }

                    latestLine = key;
                } else {
                    code = line.substring(0, pos);
                    city = line.substring(pos + 1);
                    // A code line that appears before any province line looks up a null key, so
                    // get returns null and add throws. The catch below then stops reading the rest
                    // of the file.
                    districtsByProvince.get(latestLine).add(new String[]{code, city});
                    cityToProvince.put(city, latestLine);
                    // Fixed-line codes also go into the shared map that both lookups read.
                    areaCodeMap.put(code, city);
                }
            }
        } catch (Exception e) {
            Log.i("PhoneLocationManager", "loadInternalDistrictCode--error!");
            e.printStackTrace();
        }finally {
            reader.close();
        }
    }

    private void loadAbroadDistrictCodes() throws IOException {
        InputStream ins;
        if (ModuleVersions.getVersion(context, "9", 0) <= AntiSpamConstants.intlPhoneVersion) {
            ins = context.getAssets().open(AntiSpamConstants.intlPhoneFileName);
            ModuleVersions.saveVersion(context, "9", AntiSpamConstants.intlPhoneVersion);
        } else {
            File file = new File(context.getFilesDir(), AntiSpamConstants.intlPhoneFileName);
            ins = new FileInputStream(file);
        }
        BufferedInputStream bis = new BufferedInputStream(ins);
        BufferedReader reader = new BufferedReader(new InputStreamReader(bis));

        try {
            String line;
            String[] strs;
            while ((line = reader.readLine()) != null) {
                // Lines with fewer than two '|' fields are skipped; fields after the second are
                // ignored.
                strs = line.split("\\|");
                if (strs.length >= 2) {
                    areaCodeMap.put(strs[0], strs[1]);
                }
            }
        } catch (Exception e) {
            Log.i("PhoneLocationManager", "loadAbordDistrictCodeError--------");
            e.printStackTrace();
        } finally {
            reader.close();
        }
    }

    private void loadLocationData()
            throws IOException {
        InputStream ins;
        if (ModuleVersions.getVersion(context, "7", 0) <= AntiSpamConstants.baseDbVersion) {
            ins = context.getAssets().open(AntiSpamConstants.baseDbFileName);
            ModuleVersions.saveVersion(context, "7", AntiSpamConstants.baseDbVersion);
        } else {
            File file = new File(context.getFilesDir(), AntiSpamConstants.baseDbFileName);
            ins = new FileInputStream(file);
        }
        DataInputStream dis = new DataInputStream(ins);

        // Layout: version, record count, location table, city name table,
        // segment prefixes, then the two packed index arrays.
        try {
            this.dataVersion = dis.readInt();
            this.recordCount = dis.readInt();

            int i;
            // Each text table is a big-endian int byte count followed by that many UTF-8 bytes.
            int length = dis.readInt();
            byte[] indexBuffer = new byte[length];
            // A file that ends early counts as corrupt. The catch below then leaves this table and
            // all later ones unset.
            dis.readFully(indexBuffer);
            // A decoding failure here leaves only locationIndexTable unset; reading goes on with
            // the next table.
            try {
                String indexString = new String(indexBuffer, "UTF-8");
                this.locationIndexTable = indexString.split("\t");
            } catch (Exception localException1) {
                Log.i("PhoneLocationManager", "decode: --locationIndexTable");
            }

            length = dis.readInt();
            byte[] nameBuffer = new byte[length];
            dis.readFully(nameBuffer);
            this.locationNameTable = new String(nameBuffer, "UTF-8").split("\t");

            length = dis.readInt();
            // The integer tables instead give an element count, followed by that many four-byte
            // ints.
            this.segmentPrefixes = new int[length];
            for (i = 0; i < length; i++) {
                int prefix = dis.readInt();
                this.segmentPrefixes[i] = prefix;
                this.segmentIds.add(Integer.valueOf(prefix));
            }

            length = dis.readInt();
            this.locationIndex = new int[length];
            for (i = 0; i < length; i++) {
                this.locationIndex[i] = dis.readInt();
            }

            length = dis.readInt();
            this.locationIndexAlt = new int[length];
            for (i = 0; i < length; i++) {
                this.locationIndexAlt[i] = dis.readInt();
            }
        } catch (Exception e) {
            Log.i("PhoneLocationManager", "decode--location-error!");
        } finally {
            dis.close();
        }
    }

    private String resolveLocation(String number, boolean needProvince, boolean isAbroad) {
        String rv;
        // Empty or null input gives "" rather than null.
        if (number == null || number.length() <= 0) {
            rv = "";
        } else {
            String nn;
            String tmp = null;
            long l = 0L;
            int prefix_pos = 0;
            // The prefixes "+", "00" and a bare "86" are stripped. Only a "+" or "00" not followed
            // by 86 marks the number as international, so "+4420..." leaves nn = "4420..." with
            // prefix_pos 1.
            if (number.charAt(0) == '+') {
                nn = number.substring(1);
                if (nn.startsWith("86")) {
                    nn = nn.substring(2);
                } else {
                    prefix_pos = 1;
                }
            } else if (number.startsWith("00")) {
                nn = number.substring(2);
                if (nn.startsWith("86")) {
                    nn = nn.substring(2);
                } else {
                    prefix_pos = 1;
                }
            } else if (number.startsWith("86")) {
                nn = number.substring(2);
            } else {
                nn = number;
            }
            // International numbers: try 4-, 3- and 2-digit country codes.
            if (prefix_pos != 0 && nn.length() >= 4) {
                tmp = (String) this.areaCodeMap.get(nn.substring(0, 4));
            }
            if (tmp != null) {
                return tmp;
            }
            if (prefix_pos != 0 && nn.length() >= 3) {
                tmp = (String) this.areaCodeMap.get(nn.substring(0, 3));
            }
            if (tmp != null) {
                return tmp;
            }
            if (prefix_pos != 0 && nn.length() >= 2) {
                tmp = (String) this.areaCodeMap.get(nn.substring(0, 2));
            }
            if (prefix_pos != 0) {
                return tmp;
            }
            // Mobile numbers are 7 to 11 digits starting with 1, and only the first seven digits
            // are used. "13812345678" gives l = 1381234 and ddd = 138. If parsing fails, l stays 0
            // and ddd 0.
            if (nn.length() >= 7 && nn.length() <= 11 && nn.charAt(0) == '1') {
                try {
                    l = Integer.parseInt(nn.substring(0, 7));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                int ddd = (int) (l / 10000L);
                if (segmentIds.contains(ddd)) {
                    String result = searchLocationTable((int) l);
                    if (result != null) {
                        StringBuilder sb = new StringBuilder();
                        int p = result.indexOf('|');
                        String pr = result.substring(0, p);
                        String ct = result.substring(p + 1);
                        // With needProvince, "A|B" becomes "AB". When province and city are equal,
                        // only the city is kept, which avoids output like "AA".
                        if ((needProvince) && (!ct.equalsIgnoreCase(pr))) {
                            sb.append(pr);
                        }
                        sb.append(ct);
                        if (isAbroad) {
                            String cty = searchCityNameTable((int) l);
                            if (cty != null) {
                                sb.append(cty);
                            }
                        }
                        return sb.toString();
                    }
                }
            }
            rv = "";
        }
        return rv;
    }

    private String lookupAreaLocation(String number, boolean needProvince)
    {
        // Only numbers starting with 0 and at least three characters long are treated as
        // fixed-line.
        if ((number.length() < 3) || (number.charAt(0) != '0')) {
            return "";
        }

        String code = null;
        char ch = number.charAt(1);
        // A second digit of 1 or 2 selects a three-digit code such as "010" or "021". Any other
        // digit needs a four-digit code such as "0755", and a three-character number then gets no
        // code.
        if ((ch == '1') || (ch == '2')) {
            code = number.substring(0, 3);
        } else if (number.length() >= 4) {
            code = number.substring(0, 4);
        }

        if ((code == null) || (code.length() <= 0)) {
            return "";
        }

        String area = (String)areaCodeMap.get(code);
        if ((area == null) || (area.length() <= 0)) {
            return "";
        }

        // Without a province lookup the empty prefix yields the area alone;
        // a missing province yields null.
        String province = "";
        if (needProvince) {
            province = (String)cityToProvince.get(area);
        }
        if ((area != null) && (province != null) &&
                (!province.equals(area))) {
            province = province + area;
        }

        return province;
    }

    // Each entry keeps the range length in the top 5 bits; the low 27 bits
    // encode the range start and the index into locationIndexTable.
    private String searchLocationTable(int phone)
    {
        // Finds the last entry whose decoded start is at most phone. The upper midpoint (u+l+1)/2
        // makes l = b always move forward. An empty array gives l=0 and u=-1, and therefore null.
        int l = 0;int u = this.locationIndex.length - 1;
        int g;int b;
        while (l < u) {
            b = (u + l + 1) / 2;
            // Decoding with n prefixes: v = entry & 0x7FFFFFF, and g = v % (n*10000) gives prefix
            // index g/10000 and last four digits g%10000. With n=2 and prefixes {130,131}, v=70500
            // gives g=10500, start 1310500 and nloc 70500/20000=3.
            g = (this.locationIndex[b] & 0x7FFFFFF) % (this.segmentPrefixes.length * 10000);

            int start = this.segmentPrefixes[(g / 10000)] * 10000 + g % 10000;
            if (phone < start) {
                u = b - 1;
            } else {
                l = b;
            }
        }
        String ret = null;
        if (l != u) {
            return null;
        }
        g = (this.locationIndex[l] & 0x7FFFFFF) % (this.segmentPrefixes.length * 10000);

        int start = this.segmentPrefixes[(g / 10000)] * 10000 + g % 10000;
        int nloc = (this.locationIndex[l] & 0x7FFFFFF) / (this.segmentPrefixes.length * 10000);
        // Five bits allow len up to 31, and the inclusive range start..start+len then covers up to
        // 32 numbers.
        int len = ((this.locationIndex[l] & 0xF8000000) >>> 27);
        // The nloc bound check keeps a bad packed index from overrunning the table and returns
        // null instead.
        if ((phone >= start) && (phone <= start + len) && (nloc < this.locationIndexTable.length)) {
            ret = this.locationIndexTable[nloc];
        } else {
            return null;
        }
        return ret;
    }

    // Each entry keeps the range length in the top 10 bits; the low 22 bits
    // encode the range start and the index into locationNameTable.
    private String searchCityNameTable(int phone)
    {
        int l = 0;
        int u = this.locationIndexAlt.length - 1;
        int g;
        int b;
        while (l < u) {
            b = (u + l + 1) / 2;
            // Same decoding as searchLocationTable, but with a 22-bit payload.
            g = (this.locationIndexAlt[b] & 0x3FFFFF) % (this.segmentPrefixes.length * 10000);

            int start = this.segmentPrefixes[(g / 10000)] * 10000 + g % 10000;
            if (phone < start) {
                u = b - 1;
            } else {
                l = b;
            }
        }
        String ret = null;
        if (l != u) {
            return null;
        }
        g = (this.locationIndexAlt[l] & 0x3FFFFF) % (this.segmentPrefixes.length * 10000);

        int start = this.segmentPrefixes[(g / 10000)] * 10000 + g % 10000;
        int nloc = (this.locationIndexAlt[l] & 0x3FFFFF) / (this.segmentPrefixes.length * 10000);
        // Ten bits allow len up to 1023, so one inclusive range covers up to 1024 numbers.
        int len = ((this.locationIndexAlt[l] & 0xFFC00000) >>> 22);
        if ((phone >= start) && (phone <= start + len) && (nloc < this.locationNameTable.length)) {
            ret = this.locationNameTable[nloc];
        } else {
            return null;
        }
        return ret;
    }

    /**
     * Returns the live map, not a copy. Caller changes affect this instance, and a reload clears
     * what callers hold.
     */
    public Map<String, List<String[]>> getDistrictsByProvince() {
        return districtsByProvince;
    }
}
