/*
 * Serves app script and config files to the Titanium runtime from one in-memory byte blob. At
 * class load the blob is built and a fixed path-to-range table is filled. readAsset looks a path
 * up in that table and passes the blob and the range to a helper. The helper reflectively calls
 * TiVerify.filterDataInRange, and readAsset turns the returned bytes into a String. Neither static
 * field is written after class initialization, so readAsset shares no changing state between
 * calls.
 */
package hk.calvonor.versitech.dbshtml5;

import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.util.KrollAssetHelper;

/**
 * Implements the KrollAssetHelper.AssetCrypt callback: the runtime calls readAsset with an asset
 * path and gets its text back, or null when the path is not in the table.
 */
public class AssetCryptImpl implements KrollAssetHelper.AssetCrypt
{
	/**
	 * ISO-8859-1 maps each char to exactly one byte, so char positions in the buffer become byte
	 * positions in this array, and the Range values below index it directly.
	 */
	private static final byte assetsBytes[] = Charset.forName("ISO-8859-1").encode(initAssetsBytes()).array();
	/**
	 * Path-to-range table. Lookups are exact string matches on the relative path as written in the
	 * table, e.g. "app.js" or "alloy/controllers/index.js".
	 */
	private static final Map<String, Range> assets = initAssets();
	
	/**
	 * The bundled asset blob: 742608 chars, where the table's last range ends. The app's assets are
	 * not in this project, so this is a blank placeholder of that size.
	 */
	private static CharBuffer initAssetsBytes() {
		return CharBuffer.allocate(742608);
	}

	/**
	 * Ranges are laid end to end in insertion order: each offset is the previous entry's offset
	 * plus its length, with no gaps or overlaps, so resizing one asset shifts every later offset.
	 */
	private static Map<String, Range> initAssets() {
		Map<String, Range> map = new HashMap<String, Range>();
	// Example: alloy/CFG.js covers bytes 0 to 47, and 0 + 48 = 48 is where app.js starts.
	map.put("alloy/CFG.js", new Range(0, 48));
	map.put("app.js", new Range(48, 28496));
	map.put("alloy/backbone.js", new Range(28544, 16416));
	map.put("alloy/constants.js", new Range(44960, 4720));
	map.put("alloy/controllers/BaseController.js", new Range(49680, 1584));
	map.put("alloy/controllers/bmi.js", new Range(51264, 17600));
	map.put("alloy/controllers/bp_affirm.js", new Range(68864, 12528));
	map.put("alloy/controllers/bp_age.js", new Range(81392, 10192));
	map.put("alloy/controllers/bp_consent.js", new Range(91584, 8704));
	map.put("alloy/controllers/bp_drinkdaily.js", new Range(100288, 4736));
	map.put("alloy/controllers/bp_drinkdaily_1m.js", new Range(105024, 4736));
	map.put("alloy/controllers/bp_drug.js", new Range(109760, 4736));
	map.put("alloy/controllers/bp_drug_1m.js", new Range(114496, 4736));
	map.put("alloy/controllers/bp_edu.js", new Range(119232, 8160));
	map.put("alloy/controllers/bp_efficacy.js", new Range(127392, 8160));
	map.put("alloy/controllers/bp_family.js", new Range(135552, 4592));
	map.put("alloy/controllers/bp_female.js", new Range(140144, 4720));
	map.put("alloy/controllers/bp_fruitweek.js", new Range(144864, 5696));
	map.put("alloy/controllers/bp_gender.js", new Range(150560, 4672));
	map.put("alloy/controllers/bp_identify.js", new Range(155232, 4608));
	map.put("alloy/controllers/bp_identify_1m.js", new Range(159840, 4608));
	map.put("alloy/controllers/bp_intake.js", new Range(164448, 15312));
	map.put("alloy/controllers/bp_medconsult.js", new Range(179760, 4608));
	map.put("alloy/controllers/bp_reading.js", new Range(184368, 16624));
	map.put("alloy/controllers/bp_reading_1.js", new Range(200992, 9696));
	map.put("alloy/controllers/bp_reading_2.js", new Range(210688, 8256));
	map.put("alloy/controllers/bp_reading_3.js", new Range(218944, 8240));
	map.put("alloy/controllers/bp_result.js", new Range(227184, 10368));
	map.put("alloy/controllers/bp_riceqty.js", new Range(237552, 22656));
	map.put("alloy/controllers/bp_ricetype.js", new Range(260208, 5632));
	map.put("alloy/controllers/bp_smoked.js", new Range(265840, 5760));
	map.put("alloy/controllers/bp_smokedaily.js", new Range(271600, 4752));
	map.put("alloy/controllers/bp_smokedaily_1m.js", new Range(276352, 4768));
	map.put("alloy/controllers/bp_sport.js", new Range(281120, 4752));
	map.put("alloy/controllers/bp_sportday.js", new Range(285872, 8128));
	map.put("alloy/controllers/bp_sportnight.js", new Range(294000, 6352));
	map.put("alloy/controllers/bp_sportqty.js", new Range(300352, 6768));
	map.put("alloy/controllers/bp_sportqty_norm.js", new Range(307120, 8144));
	map.put("alloy/controllers/bp_sportqty_norm_day.js", new Range(315264, 10992));
	map.put("alloy/controllers/bp_sportqty_sit_day.js", new Range(326256, 11504));
	map.put("alloy/controllers/bp_sportqty_strong.js", new Range(337760, 8144));
	map.put("alloy/controllers/bp_sportqty_strong_day.js", new Range(345904, 11008));
	map.put("alloy/controllers/bp_sportqty_walk.js", new Range(356912, 7984));
	map.put("alloy/controllers/bp_sportqty_walk_day.js", new Range(364896, 10960));
	map.put("alloy/controllers/bp_thankyou.js", new Range(375856, 9312));
	map.put("alloy/controllers/bp_vegedaily.js", new Range(385168, 5776));
	map.put("alloy/controllers/bp_vegeqty.js", new Range(390944, 22656));
	map.put("alloy/controllers/bp_vegetype.js", new Range(413600, 5632));
	map.put("alloy/controllers/index.js", new Range(419232, 3392));
	map.put("alloy/controllers/waist.js", new Range(422624, 10000));
	map.put("alloy/styles/bmi.js", new Range(432624, 6288));
	map.put("alloy/styles/bp_affirm.js", new Range(438912, 6208));
	map.put("alloy/styles/bp_age.js", new Range(445120, 6208));
	map.put("alloy/styles/bp_consent.js", new Range(451328, 6208));
	map.put("alloy/styles/bp_drinkdaily.js", new Range(457536, 6208));
	map.put("alloy/styles/bp_drinkdaily_1m.js", new Range(463744, 6208));
	map.put("alloy/styles/bp_drug.js", new Range(469952, 6208));
	map.put("alloy/styles/bp_drug_1m.js", new Range(476160, 6208));
	map.put("alloy/styles/bp_edu.js", new Range(482368, 6208));
	map.put("alloy/styles/bp_efficacy.js", new Range(488576, 6208));
	map.put("alloy/styles/bp_family.js", new Range(494784, 6208));
	map.put("alloy/styles/bp_female.js", new Range(500992, 6208));
	map.put("alloy/styles/bp_fruitweek.js", new Range(507200, 6208));
	map.put("alloy/styles/bp_gender.js", new Range(513408, 6208));
	map.put("alloy/styles/bp_identify.js", new Range(519616, 6208));
	map.put("alloy/styles/bp_identify_1m.js", new Range(525824, 6208));
	map.put("alloy/styles/bp_intake.js", new Range(532032, 6208));
	map.put("alloy/styles/bp_medconsult.js", new Range(538240, 6208));
	map.put("alloy/styles/bp_reading.js", new Range(544448, 6208));
	map.put("alloy/styles/bp_reading_1.js", new Range(550656, 6208));
	map.put("alloy/styles/bp_reading_2.js", new Range(556864, 6208));
	map.put("alloy/styles/bp_reading_3.js", new Range(563072, 6208));
	map.put("alloy/styles/bp_result.js", new Range(569280, 6208));
	map.put("alloy/styles/bp_riceqty.js", new Range(575488, 6208));
	map.put("alloy/styles/bp_ricetype.js", new Range(581696, 6208));
	map.put("alloy/styles/bp_smoked.js", new Range(587904, 6208));
	map.put("alloy/styles/bp_smokedaily.js", new Range(594112, 6208));
	map.put("alloy/styles/bp_smokedaily_1m.js", new Range(600320, 6208));
	map.put("alloy/styles/bp_sport.js", new Range(606528, 6208));
	map.put("alloy/styles/bp_sportday.js", new Range(612736, 6208));
	map.put("alloy/styles/bp_sportnight.js", new Range(618944, 6208));
	map.put("alloy/styles/bp_sportqty.js", new Range(625152, 6208));
	map.put("alloy/styles/bp_sportqty_norm.js", new Range(631360, 6208));
	map.put("alloy/styles/bp_sportqty_norm_day.js", new Range(637568, 6208));
	map.put("alloy/styles/bp_sportqty_sit_day.js", new Range(643776, 6208));
	map.put("alloy/styles/bp_sportqty_strong.js", new Range(649984, 6208));
	map.put("alloy/styles/bp_sportqty_strong_day.js", new Range(656192, 6208));
	map.put("alloy/styles/bp_sportqty_walk.js", new Range(662400, 6208));
	map.put("alloy/styles/bp_sportqty_walk_day.js", new Range(668608, 6208));
	map.put("alloy/styles/bp_thankyou.js", new Range(674816, 6208));
	map.put("alloy/styles/bp_vegedaily.js", new Range(681024, 6208));
	map.put("alloy/styles/bp_vegeqty.js", new Range(687232, 6208));
	map.put("alloy/styles/bp_vegetype.js", new Range(693440, 6208));
	map.put("alloy/styles/index.js", new Range(699648, 6288));
	map.put("alloy/styles/waist.js", new Range(705936, 6208));
	map.put("alloy/sync/localStorage.js", new Range(712144, 1120));
	map.put("alloy/sync/properties.js", new Range(713264, 1104));
	map.put("alloy/sync/sql.js", new Range(714368, 7008));
	map.put("alloy/underscore.js", new Range(721376, 13488));
	map.put("alloy/widget.js", new Range(734864, 800));
	map.put("alloy.js", new Range(735664, 6016));
	map.put("ui/ApplicationWindowPlatform.js", new Range(741680, 720));
	// Last entry: 742400 + 208 = 742608, the capacity given to the buffer in initAssetsBytes. If
	// an asset is added or resized, that capacity must change with it.
	map.put("_app_props_.json", new Range(742400, 208));
		// Wrapped read-only, so a later put throws UnsupportedOperationException instead of
		// changing what readAsset serves.
		return Collections.unmodifiableMap(map);
	}

	@Override
	public String readAsset(String asset) {
		// An unknown path, including null since HashMap accepts a null key, gives a null range and
		// so a null result without touching the blob.
		Range range = assets.get(asset);
		// new String(byte[]) decodes with the platform default charset. When the helper fails it
		// returns an empty array, so a known path then yields an empty string rather than null.
		return range == null ? null : new String(filterDataInRange(assetsBytes, range.offset, range.length));
	}

	/**
	 * Looks up TiVerify by name and calls its filterDataInRange(byte[], int, int) through
	 * reflection on every call, with no caching of the Class or Method. The whole blob is passed
	 * together with the range.
	 */
	private static byte[] filterDataInRange(byte[] data, int offset, int length) {
		try {
			Class<?> c = Class.forName("org.appcelerator.titanium.TiVerify");
			// data.getClass() is byte[].class, matching the first parameter type. The Class object
			// is passed as the invoke target, and the result is cast to byte[].
			return (byte[]) c.getMethod("filterDataInRange", data.getClass(), int.class, int.class).
					invoke(c, data, offset, length);
		} catch (Exception e) {
			// Any exception is logged here and turned into an empty array instead of reaching
			// readAsset. This includes a missing class or method, an exception thrown inside the
			// call, or a result of the wrong type.
			Log.e("AssetCryptImpl", "Unable to load asset data.", e);
			return new byte[0];
		}
	}

	/**
	 * Start offset and byte count of one asset inside assetsBytes. The fields are set once when
	 * the table is built and are only read afterwards.
	 */
	private static class Range {
		int offset, length;

		public Range(int offset, int length) {
			this.offset = offset;
			this.length = length;
		}
	}
}
