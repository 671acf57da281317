/*
 * Serves bundled script and config assets by path for the Kroll asset helper through the
 * AssetCrypt interface. At class load a char buffer is encoded into one shared byte array and a
 * fixed name-to-range table is built. A lookup finds the range for a path and hands the whole
 * array plus that range to TiVerify.filterDataInRange by reflection. It then turns the returned
 * bytes into a String. Both static fields are shared by all instances, and the table map cannot be
 * modified.
 */
package hk.calvonor.med.hkudrs;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.util.KrollAssetHelper;

/*
 * Maps asset names to byte ranges in the bundled asset blob and reads an asset
 * out of that blob through the TiVerify helper.
 */
public class AssetCryptImpl implements KrollAssetHelper.AssetCrypt {
	/**
	 * Holds one asset's start index into assetsBytes and its byte count; nothing here checks that
	 * offset plus length stays inside the array, so the table has to keep every range within the
	 * 742608-byte blob.
	 */
	private static class Range {
		int offset;
		int length;
		public Range(int offset, int length) {
			this.offset = offset;
			this.length = length;
		}
	}

	/**
	 * ISO-8859-1 encodes each char as a single byte, so char positions in the buffer and byte
	 * offsets in the table line up; array() hands over the encoder's backing array itself, which
	 * the ranges index from position 0.
	 */
	private static final byte[] assetsBytes = Charset.forName("ISO-8859-1").encode(initAssetsBytes()).array();

	/**
	 * Keyed by asset path exactly as the caller passes it, with no normalization, so "app.js" and
	 * "/app.js" are different keys.
	 */
	private static final Map<String, Range> assets;
	static {
		// Runs after assetsBytes is set, since static initializers run in textual order; the table
		// only stores numbers and does not read the blob.
		assets = initAssets();
	}

	@Override
	public String readAsset(String path) 
	{
		// A path not in the table, including null (a HashMap lookup accepts a null key), yields
		// null here without touching the blob.
		Range r = assets.get(path);
		// The bytes from the verify helper are decoded with the platform default charset, not
		// ISO-8859-1; for example, "alloy/CFG.js" passes offset 0 and length 48 along with the
		// full 742608-byte array.
		return r == null ? null : new String(filterDataInRange(assetsBytes, r.offset, r.length));
	}

	/**
	 * Pass through helper method for {@code TiVerify.filterDataInRange(data, offset, length)}
	 */
	private static byte[] filterDataInRange(byte[] data, int offset, int length)
	{
		try {
			// Looked up by name at run time on every read and not cached, so this class compiles
			// without TiVerify on its build path.
			Class verify = Class.forName("org.appcelerator.titanium.TiVerify");
			// The signature is matched as (byte[], int, int) through data.getClass(); the Class
			// object is passed as the receiver, which Method.invoke ignores for a static method.
			return (byte[]) verify.getMethod("filterDataInRange", new Class[] { data.getClass(), int.class, int.class }).invoke(verify, data, offset, length);
		} catch (Exception e) {
			// Catching Exception covers a missing class or method, an exception thrown inside the
			// helper (wrapped as InvocationTargetException) and a result that is not a byte[].
			Log.e("AssetCryptImpl", "Unable to load asset data.", e);
		}
		// On failure readAsset gets an empty array and returns "", not null, so a caller can
		// tell a failed read from a missing path.
		return new byte[0];
	}

	/**
	 * The bundled asset blob: 742608 chars, where the table's last range ends. The app's assets are
	 * not in this project, so this is a blank placeholder of that size.
	 */
	private static CharBuffer initAssetsBytes() {
		// The size has to equal the end of the last table entry, 742400 + 208 for
		// _app_props_.json; a smaller buffer would leave the later ranges pointing past the array.
		return CharBuffer.allocate(742608);
	}

	/**
	 * Offsets and lengths of each asset within the asset blob.
	 */
	private static Map<String, Range> initAssets() {
		// Ranges are laid end to end in insertion order: CFG.js covers bytes 0 to 47, so app.js
		// starts at 48 and its 28496 bytes end at 28544, where alloy/backbone.js begins.
		Map<String, Range> assets = new HashMap<String, Range>();
		assets.put("alloy/CFG.js", new Range(0, 48));
		assets.put("app.js", new Range(48, 28496));
		assets.put("alloy/backbone.js", new Range(28544, 16416));
		assets.put("alloy/constants.js", new Range(44960, 4720));
		assets.put("alloy/controllers/BaseController.js", new Range(49680, 1584));
		assets.put("alloy/controllers/bmi.js", new Range(51264, 17600));
		assets.put("alloy/controllers/bp_affirm.js", new Range(68864, 12528));
		assets.put("alloy/controllers/bp_age.js", new Range(81392, 10192));
		assets.put("alloy/controllers/bp_consent.js", new Range(91584, 8704));
		assets.put("alloy/controllers/bp_drinkdaily.js", new Range(100288, 4736));
		assets.put("alloy/controllers/bp_drinkdaily_1m.js", new Range(105024, 4736));
		assets.put("alloy/controllers/bp_drug.js", new Range(109760, 4736));
		assets.put("alloy/controllers/bp_drug_1m.js", new Range(114496, 4736));
		assets.put("alloy/controllers/bp_edu.js", new Range(119232, 8160));
		assets.put("alloy/controllers/bp_efficacy.js", new Range(127392, 8160));
		assets.put("alloy/controllers/bp_family.js", new Range(135552, 4592));
		assets.put("alloy/controllers/bp_female.js", new Range(140144, 4720));
		assets.put("alloy/controllers/bp_fruitweek.js", new Range(144864, 5696));
		assets.put("alloy/controllers/bp_gender.js", new Range(150560, 4672));
		assets.put("alloy/controllers/bp_identify.js", new Range(155232, 4608));
		assets.put("alloy/controllers/bp_identify_1m.js", new Range(159840, 4608));
		assets.put("alloy/controllers/bp_intake.js", new Range(164448, 15312));
		assets.put("alloy/controllers/bp_medconsult.js", new Range(179760, 4608));
		assets.put("alloy/controllers/bp_reading.js", new Range(184368, 16624));
		assets.put("alloy/controllers/bp_reading_1.js", new Range(200992, 9696));
		assets.put("alloy/controllers/bp_reading_2.js", new Range(210688, 8256));
		assets.put("alloy/controllers/bp_reading_3.js", new Range(218944, 8240));
		assets.put("alloy/controllers/bp_result.js", new Range(227184, 10368));
		assets.put("alloy/controllers/bp_riceqty.js", new Range(237552, 22656));
		assets.put("alloy/controllers/bp_ricetype.js", new Range(260208, 5632));
		assets.put("alloy/controllers/bp_smoked.js", new Range(265840, 5760));
		assets.put("alloy/controllers/bp_smokedaily.js", new Range(271600, 4752));
		assets.put("alloy/controllers/bp_smokedaily_1m.js", new Range(276352, 4768));
		assets.put("alloy/controllers/bp_sport.js", new Range(281120, 4752));
		assets.put("alloy/controllers/bp_sportday.js", new Range(285872, 8128));
		assets.put("alloy/controllers/bp_sportnight.js", new Range(294000, 6352));
		assets.put("alloy/controllers/bp_sportqty.js", new Range(300352, 6768));
		assets.put("alloy/controllers/bp_sportqty_norm.js", new Range(307120, 8144));
		assets.put("alloy/controllers/bp_sportqty_norm_day.js", new Range(315264, 10992));
		assets.put("alloy/controllers/bp_sportqty_sit_day.js", new Range(326256, 11504));
		assets.put("alloy/controllers/bp_sportqty_strong.js", new Range(337760, 8144));
		assets.put("alloy/controllers/bp_sportqty_strong_day.js", new Range(345904, 11008));
		assets.put("alloy/controllers/bp_sportqty_walk.js", new Range(356912, 7984));
		assets.put("alloy/controllers/bp_sportqty_walk_day.js", new Range(364896, 10960));
		assets.put("alloy/controllers/bp_thankyou.js", new Range(375856, 9312));
		assets.put("alloy/controllers/bp_vegedaily.js", new Range(385168, 5776));
		assets.put("alloy/controllers/bp_vegeqty.js", new Range(390944, 22656));
		assets.put("alloy/controllers/bp_vegetype.js", new Range(413600, 5632));
		assets.put("alloy/controllers/index.js", new Range(419232, 3392));
		assets.put("alloy/controllers/waist.js", new Range(422624, 10000));
		// Most style entries share length 6208, so their offsets step by 6208, for example 438912
		// + 6208 = 445120 for bp_age.js; bmi and index are 6288 long.
		assets.put("alloy/styles/bmi.js", new Range(432624, 6288));
		assets.put("alloy/styles/bp_affirm.js", new Range(438912, 6208));
		assets.put("alloy/styles/bp_age.js", new Range(445120, 6208));
		assets.put("alloy/styles/bp_consent.js", new Range(451328, 6208));
		assets.put("alloy/styles/bp_drinkdaily.js", new Range(457536, 6208));
		assets.put("alloy/styles/bp_drinkdaily_1m.js", new Range(463744, 6208));
		assets.put("alloy/styles/bp_drug.js", new Range(469952, 6208));
		assets.put("alloy/styles/bp_drug_1m.js", new Range(476160, 6208));
		assets.put("alloy/styles/bp_edu.js", new Range(482368, 6208));
		assets.put("alloy/styles/bp_efficacy.js", new Range(488576, 6208));
		assets.put("alloy/styles/bp_family.js", new Range(494784, 6208));
		assets.put("alloy/styles/bp_female.js", new Range(500992, 6208));
		assets.put("alloy/styles/bp_fruitweek.js", new Range(507200, 6208));
		assets.put("alloy/styles/bp_gender.js", new Range(513408, 6208));
		assets.put("alloy/styles/bp_identify.js", new Range(519616, 6208));
		assets.put("alloy/styles/bp_identify_1m.js", new Range(525824, 6208));
		assets.put("alloy/styles/bp_intake.js", new Range(532032, 6208));
		assets.put("alloy/styles/bp_medconsult.js", new Range(538240, 6208));
		assets.put("alloy/styles/bp_reading.js", new Range(544448, 6208));
		assets.put("alloy/styles/bp_reading_1.js", new Range(550656, 6208));
		assets.put("alloy/styles/bp_reading_2.js", new Range(556864, 6208));
		assets.put("alloy/styles/bp_reading_3.js", new Range(563072, 6208));
		assets.put("alloy/styles/bp_result.js", new Range(569280, 6208));
		assets.put("alloy/styles/bp_riceqty.js", new Range(575488, 6208));
		assets.put("alloy/styles/bp_ricetype.js", new Range(581696, 6208));
		assets.put("alloy/styles/bp_smoked.js", new Range(587904, 6208));
		assets.put("alloy/styles/bp_smokedaily.js", new Range(594112, 6208));
		assets.put("alloy/styles/bp_smokedaily_1m.js", new Range(600320, 6208));
		assets.put("alloy/styles/bp_sport.js", new Range(606528, 6208));
		assets.put("alloy/styles/bp_sportday.js", new Range(612736, 6208));
		assets.put("alloy/styles/bp_sportnight.js", new Range(618944, 6208));
		assets.put("alloy/styles/bp_sportqty.js", new Range(625152, 6208));
		assets.put("alloy/styles/bp_sportqty_norm.js", new Range(631360, 6208));
		assets.put("alloy/styles/bp_sportqty_norm_day.js", new Range(637568, 6208));
		assets.put("alloy/styles/bp_sportqty_sit_day.js", new Range(643776, 6208));
		assets.put("alloy/styles/bp_sportqty_strong.js", new Range(649984, 6208));
		assets.put("alloy/styles/bp_sportqty_strong_day.js", new Range(656192, 6208));
		assets.put("alloy/styles/bp_sportqty_walk.js", new Range(662400, 6208));
		assets.put("alloy/styles/bp_sportqty_walk_day.js", new Range(668608, 6208));
		assets.put("alloy/styles/bp_thankyou.js", new Range(674816, 6208));
		assets.put("alloy/styles/bp_vegedaily.js", new Range(681024, 6208));
		assets.put("alloy/styles/bp_vegeqty.js", new Range(687232, 6208));
		assets.put("alloy/styles/bp_vegetype.js", new Range(693440, 6208));
		assets.put("alloy/styles/index.js", new Range(699648, 6288));
		assets.put("alloy/styles/waist.js", new Range(705936, 6208));
		assets.put("alloy/sync/localStorage.js", new Range(712144, 1120));
		assets.put("alloy/sync/properties.js", new Range(713264, 1104));
		assets.put("alloy/sync/sql.js", new Range(714368, 7008));
		assets.put("alloy/underscore.js", new Range(721376, 13488));
		assets.put("alloy/widget.js", new Range(734864, 800));
		assets.put("alloy.js", new Range(735664, 6016));
		assets.put("ui/ApplicationWindowPlatform.js", new Range(741680, 720));
		// The last entry ends at 742400 + 208 = 742608, the buffer size chosen in initAssetsBytes,
		// so adding an asset means appending a range from 742608 and growing that buffer to match.
		assets.put("_app_props_.json", new Range(742400, 208));
		// Wrapping the map makes put or remove from any caller throw
		// UnsupportedOperationException, so the table is fixed once the static block finishes.
		return Collections.unmodifiableMap(assets);
	}

}
