/*
 * Abstract base type for response bodies, parcelable and usable as message data.
 */
package kr.co.teltetor.hce.net.protocol.vo;

import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.IMsgData;

public abstract class ResMsgBody implements Parcelable, IMsgData {

}
