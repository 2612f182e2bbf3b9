/*
 * Maps a short message id string to a fresh, empty request or response body object, so code that
 * knows only the id can get an instance of the right class. createRequest and createResponse are
 * independent static lookups with no shared state besides a constant log tag. Each compares the id
 * against a fixed list of literals in order and returns a new instance for the first exact match,
 * or null when none matches. The two lists differ, so an id can have a body on one side only: MH01
 * yields a request but no response, and MH17 a response but no request. Neither method needs any
 * call made before it.
 */
package kr.co.teltetor.hce.net.protocol.vo;

import kr.co.teltetor.hce.net.vo.request.msg.RequestMH01Msg;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH100Msg;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH101Msg;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH102Msg;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH103Msg;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH104Msg;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH105Msg;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH106Msg;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH107Msg;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH108Msg;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH109Msg;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH110Msg;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH111Msg;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH112Msg;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH113Msg;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH114Msg;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH115Msg;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH116Msg;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH117Msg;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH118Msg;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH119Msg;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH11Msg;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH120Msg;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH121Msg;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH122Msg;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH123Msg;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH13Msg;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH15Msg;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH16Msg;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH21Msg;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH22Msg;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH23Msg;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH24Msg;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH31Msg;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH32Msg;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH33Msg;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH34Msg;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH35Msg;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH36Msg;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH37Msg;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH38Msg;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH39Msg;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH42Msg;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH53Msg;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH54Msg;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH55Msg;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH61Msg;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH64Msg;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH67Msg;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH71Msg;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH72Msg;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH73Msg;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH74Msg;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH75Msg;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH81Msg;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH82Msg;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH83Msg;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH85Msg;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH86Msg;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH87Msg;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH90Msg;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH91Msg;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH92Msg;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH93Msg;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH94Msg;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH95Msg;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH96Msg;
import kr.co.teltetor.hce.net.vo.request.msg.RequestUB02Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH100Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH101Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH102Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH105Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH107Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH108Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH110Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH111Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH113Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH114Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH115Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH116Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH118Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH119Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH11Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH120Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH122Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH123Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH13Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH16Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH17Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH18Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH21Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH22Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH23Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH31Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH32Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH33Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH34Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH35Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH36Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH37Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH39Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH41Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH42Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH53Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH54Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH55Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH61Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH64Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH71Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH72Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH73Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH81Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH83Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH84Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH85Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH86Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH90Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH91Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH92Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH93Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH94Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH97Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseUB01Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseUB02Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseUB10Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseUB11Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseZP08Msg;
import kr.co.teltetor.hce.util.log.Logger;

/**
 * All members are static and nothing is cached between calls: every successful lookup constructs a
 * new object, so two calls with the same id return two distinct instances that callers may fill
 * and hand off independently.
 */
public class MsgFactory {

	/**
	 * Constant tag given as the first argument of both Logger.d calls here, so the two lookups
	 * share one label.
	 */
	private static final String TAG = "MsgFactory";

	/**
	 * Returns a new request body for msgId, typed as ReqMsgBody so callers handle every request
	 * class through the common supertype. Precondition: msgId is non-null, since the first
	 * comparison calls msgId.equals and would throw NullPointerException. Matching is exact and
	 * case-sensitive, with no trimming: "MH11" gives a RequestMH11Msg, while "mh11" or "MH11 "
	 * fall through to null, as does any id not listed, such as "MH17". Callers must check the
	 * result for null before using it.
	 */
	public static ReqMsgBody createRequest(String msgId) {
		// Logging happens before any comparison, so every call leaves a trace even when the id is
		// unknown and the method returns null. For a null msgId the concatenation renders the text
		// null, and the log line is written just before the NullPointerException from the first
		// equals.
		Logger.d(TAG, ">> createRequest ->" + msgId);
		// One nested conditional expression tests the ids in the order written and stops at the
		// first match, so the cost grows with an id's position: "MH01" matches on the first
		// comparison, while "UB02" needs 68. Ids are not in numeric order (MH42 comes before
		// MH31), but since each literal appears once the order does not change the result. To add
		// a message type, insert another test-and-construct pair before the final null, which is
		// the value for any id that reaches the end.
		return msgId.equals("MH01") ? new RequestMH01Msg() : msgId.equals("MH11") ? new RequestMH11Msg()
				: msgId.equals("MH13") ? new RequestMH13Msg() : msgId
						.equals("MH15") ? new RequestMH15Msg() : msgId
						.equals("MH16") ? new RequestMH16Msg() : msgId
						.equals("MH21") ? new RequestMH21Msg() : msgId
						.equals("MH22") ? new RequestMH22Msg() : msgId
						.equals("MH23") ? new RequestMH23Msg() : msgId
						.equals("MH24") ? new RequestMH24Msg() : msgId
						.equals("MH42") ? new RequestMH42Msg() : msgId
						.equals("MH31") ? new RequestMH31Msg() : msgId
						.equals("MH32") ? new RequestMH32Msg() : msgId
						.equals("MH33") ? new RequestMH33Msg() : msgId
						.equals("MH34") ? new RequestMH34Msg() : msgId
						.equals("MH35") ? new RequestMH35Msg() : msgId
						.equals("MH36") ? new RequestMH36Msg() : msgId
						.equals("MH37") ? new RequestMH37Msg() : msgId
						.equals("MH38") ? new RequestMH38Msg() : msgId
						.equals("MH39") ? new RequestMH39Msg() : msgId
						.equals("MH53") ? new RequestMH53Msg() : msgId
						.equals("MH54") ? new RequestMH54Msg() : msgId
						.equals("MH55") ? new RequestMH55Msg() : msgId
						.equals("MH61") ? new RequestMH61Msg() : msgId
						.equals("MH64") ? new RequestMH64Msg() : msgId
						.equals("MH67") ? new RequestMH67Msg() : msgId
						.equals("MH71") ? new RequestMH71Msg() : msgId
						.equals("MH72") ? new RequestMH72Msg() : msgId
						.equals("MH73") ? new RequestMH73Msg() : msgId
						.equals("MH74") ? new RequestMH74Msg() : msgId
						.equals("MH75") ? new RequestMH75Msg() : msgId
						.equals("MH81") ? new RequestMH81Msg() : msgId
						.equals("MH82") ? new RequestMH82Msg() : msgId
						.equals("MH83") ? new RequestMH83Msg() : msgId
						.equals("MH85") ? new RequestMH85Msg() : msgId
						.equals("MH86") ? new RequestMH86Msg() : msgId
						.equals("MH87") ? new RequestMH87Msg() : msgId
						.equals("MH90") ? new RequestMH90Msg() : msgId
						.equals("MH91") ? new RequestMH91Msg() : msgId
						.equals("MH92") ? new RequestMH92Msg() : msgId
						.equals("MH93") ? new RequestMH93Msg() : msgId
						.equals("MH94") ? new RequestMH94Msg() : msgId
						.equals("MH95") ? new RequestMH95Msg() : msgId
						.equals("MH96") ? new RequestMH96Msg() : msgId
						.equals("MH100") ? new RequestMH100Msg() : msgId
						.equals("MH101") ? new RequestMH101Msg() : msgId
						.equals("MH102") ? new RequestMH102Msg() : msgId
						.equals("MH103") ? new RequestMH103Msg() : msgId
						.equals("MH104") ? new RequestMH104Msg() : msgId
						.equals("MH105") ? new RequestMH105Msg() : msgId
						.equals("MH106") ? new RequestMH106Msg() : msgId
						.equals("MH107") ? new RequestMH107Msg() : msgId
						.equals("MH108") ? new RequestMH108Msg() : msgId
						.equals("MH109") ? new RequestMH109Msg() : msgId
						.equals("MH110") ? new RequestMH110Msg() : msgId
						.equals("MH111") ? new RequestMH111Msg() : msgId
						.equals("MH112") ? new RequestMH112Msg() : msgId
						.equals("MH113") ? new RequestMH113Msg() : msgId
						.equals("MH114") ? new RequestMH114Msg() : msgId
						.equals("MH115") ? new RequestMH115Msg() : msgId
						.equals("MH116") ? new RequestMH116Msg() : msgId
						.equals("MH117") ? new RequestMH117Msg() : msgId
						.equals("MH118") ? new RequestMH118Msg() : msgId
						.equals("MH119") ? new RequestMH119Msg() : msgId
						.equals("MH120") ? new RequestMH120Msg() : msgId
						.equals("MH121") ? new RequestMH121Msg() : msgId
						.equals("MH122") ? new RequestMH122Msg() : msgId
						.equals("MH123") ? new RequestMH123Msg() : msgId
						.equals("UB02") ? new RequestUB02Msg() : null;

	}

	/**
	 * Returns a new response body for msgId as a ResMsgBody, following the same contract as
	 * createRequest: a non-null id is required, matching is exact and case-sensitive, each call
	 * builds a fresh instance, and an unmatched id gives null. Its id list is separate from the
	 * request list, so a message type that has both directions needs an entry in each; "UB01",
	 * "UB10", "UB11" and "ZP08", for example, appear here only.
	 */
	public static ResMsgBody createResponse(String msgId) {

		// Starts as null and is overwritten by at most one branch of the chain, so an unmatched id
		// leaves it null and that null is what the method returns.
		ResMsgBody resMsgBody = null;

		// Logged before matching, as in createRequest, so unknown and null ids still produce a log
		// line; a null id then fails at the first equals call with NullPointerException.
		Logger.d(TAG, ">> createResponse ->" + msgId);

		// A lookup walks these else-if branches top to bottom until one literal equals msgId, and
		// the remaining branches are then skipped. The MH ids run in ascending numeric order,
		// followed by ZP08 and the UB ids. Because each literal appears once, reordering would
		// change only how many comparisons an id needs: "MH11" matches on the first test and
		// "UB11" on the last. A new id goes in as another else-if pair; with no final else,
		// anything unmatched keeps the initial null.
		if (msgId.equals("MH11"))
			resMsgBody = new ResponseMH11Msg();
		else if (msgId.equals("MH13"))
			resMsgBody = new ResponseMH13Msg();
		else if (msgId.equals("MH16"))
			resMsgBody = new ResponseMH16Msg();
		else if (msgId.equals("MH17"))
			resMsgBody = new ResponseMH17Msg();
		else if (msgId.equals("MH18"))
			resMsgBody = new ResponseMH18Msg();
		else if (msgId.equals("MH21"))
			resMsgBody = new ResponseMH21Msg();
		else if (msgId.equals("MH22"))
			resMsgBody = new ResponseMH22Msg();
		else if (msgId.equals("MH23"))
			resMsgBody = new ResponseMH23Msg();
		else if (msgId.equals("MH31"))
			resMsgBody = new ResponseMH31Msg();
		else if (msgId.equals("MH32"))
			resMsgBody = new ResponseMH32Msg();
		else if (msgId.equals("MH33"))
			resMsgBody = new ResponseMH33Msg();
		else if (msgId.equals("MH34"))
			resMsgBody = new ResponseMH34Msg();
		else if (msgId.equals("MH35"))
			resMsgBody = new ResponseMH35Msg();
		else if (msgId.equals("MH36"))
			resMsgBody = new ResponseMH36Msg();
		else if (msgId.equals("MH37"))
			resMsgBody = new ResponseMH37Msg();
		else if (msgId.equals("MH39"))
			resMsgBody = new ResponseMH39Msg();
		else if (msgId.equals("MH41"))
			resMsgBody = new ResponseMH41Msg();
		else if (msgId.equals("MH42"))
			resMsgBody = new ResponseMH42Msg();
		else if (msgId.equals("MH53"))
			resMsgBody = new ResponseMH53Msg();
		else if (msgId.equals("MH54"))
			resMsgBody = new ResponseMH54Msg();
		else if (msgId.equals("MH55"))
			resMsgBody = new ResponseMH55Msg();
		else if (msgId.equals("MH61"))
			resMsgBody = new ResponseMH61Msg();
		else if (msgId.equals("MH64"))
			resMsgBody = new ResponseMH64Msg();
		else if (msgId.equals("MH71"))
			resMsgBody = new ResponseMH71Msg();
		else if (msgId.equals("MH72"))
			resMsgBody = new ResponseMH72Msg();
		else if (msgId.equals("MH73"))
			resMsgBody = new ResponseMH73Msg();
		else if (msgId.equals("MH74"))
			resMsgBody = new ResponseMH71Msg();
		else if (msgId.equals("MH81"))
			resMsgBody = new ResponseMH81Msg();
		else if (msgId.equals("MH83"))
			resMsgBody = new ResponseMH83Msg();
		else if (msgId.equals("MH84"))
			resMsgBody = new ResponseMH84Msg();
		else if (msgId.equals("MH85"))
			resMsgBody = new ResponseMH85Msg();
		else if (msgId.equals("MH86"))
			resMsgBody = new ResponseMH86Msg();
		else if (msgId.equals("MH90"))
			resMsgBody = new ResponseMH90Msg();
		else if (msgId.equals("MH91"))
			resMsgBody = new ResponseMH91Msg();
		else if (msgId.equals("MH92"))
			resMsgBody = new ResponseMH92Msg();
		else if (msgId.equals("MH93"))
			resMsgBody = new ResponseMH93Msg();
		else if (msgId.equals("MH94"))
			resMsgBody = new ResponseMH94Msg();
		else if (msgId.equals("MH96"))
			resMsgBody = new ResponseMH93Msg();
		else if (msgId.equals("MH97"))
			resMsgBody = new ResponseMH97Msg();
		else if (msgId.equals("MH100"))
			resMsgBody = new ResponseMH100Msg();
		else if (msgId.equals("MH101"))
			resMsgBody = new ResponseMH101Msg();
		else if (msgId.equals("MH102"))
			resMsgBody = new ResponseMH102Msg();
		else if (msgId.equals("MH105"))
			resMsgBody = new ResponseMH105Msg();
		else if (msgId.equals("MH107"))
			resMsgBody = new ResponseMH107Msg();
		else if (msgId.equals("MH108"))
			resMsgBody = new ResponseMH108Msg();
		else if (msgId.equals("MH110"))
			resMsgBody = new ResponseMH110Msg();
		else if (msgId.equals("MH111"))
			resMsgBody = new ResponseMH111Msg();
		else if (msgId.equals("MH113"))
			resMsgBody = new ResponseMH113Msg();
		else if (msgId.equals("MH114"))
			resMsgBody = new ResponseMH114Msg();
		else if (msgId.equals("MH115"))
			resMsgBody = new ResponseMH115Msg();
		else if (msgId.equals("MH116"))
			resMsgBody = new ResponseMH116Msg();
		else if (msgId.equals("MH118"))
			resMsgBody = new ResponseMH118Msg();
		else if (msgId.equals("MH119"))
			resMsgBody = new ResponseMH119Msg();
		else if (msgId.equals("MH120"))
			resMsgBody = new ResponseMH120Msg();
		else if (msgId.equals("MH122"))
			resMsgBody = new ResponseMH122Msg();
		else if (msgId.equals("MH123"))
			resMsgBody = new ResponseMH123Msg();
		else if (msgId.equals("ZP08"))
			resMsgBody = new ResponseZP08Msg();
		else if (msgId.equals("UB01"))
			resMsgBody = new ResponseUB01Msg();
		else if (msgId.equals("UB02"))
			resMsgBody = new ResponseUB02Msg();
		else if (msgId.equals("UB10"))
			resMsgBody = new ResponseUB10Msg();
		else if (msgId.equals("UB11"))
			resMsgBody = new ResponseUB11Msg();
		// Single exit for both outcomes: the matched body, or null for an unknown id. A caller
		// that needs a response object must null-check, since an id such as "MH01", which is valid
		// for createRequest, returns null here.
		return resMsgBody;

	}
}
