/*
 * Abstract supertype joining Parcelable and IMsgData; it declares no members of its own.
 */
package kr.co.teltetor.hce.net.protocol.vo;

import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.IMsgData;

public abstract class ReqMsgHeader implements Parcelable, IMsgData {

}
