/*
 * Abstract Parcelable and IMsgData supertype that MsgFactory.createRequest returns for request
 * bodies.
 */
package kr.co.teltetor.hce.net.protocol.vo;

import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.IMsgData;

public abstract class ReqMsgBody implements Parcelable, IMsgData {

}
