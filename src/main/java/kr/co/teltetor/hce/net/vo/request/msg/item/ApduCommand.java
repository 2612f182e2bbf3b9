/*
 * Holds one indexed APDU string and moves it through an Android Parcel as an int followed by a
 * string, with CREATOR rebuilding it through the Parcel constructor.
 */
package kr.co.teltetor.hce.net.vo.request.msg.item;

import android.os.Parcel;
import android.os.Parcelable;

public class ApduCommand implements Parcelable {

    private int INDEX;
    private String APDU;

    public ApduCommand(int INDEX, String APDU) {
        this.INDEX = INDEX;
        this.APDU = APDU;
    }

    /**
     * Reads INDEX and then APDU, the same order writeToParcel writes them. Changing either side
     * alone would shift the string read into the wrong slot.
     */
    public ApduCommand(Parcel in) {
        INDEX = in.readInt();
        APDU = in.readString();
    }

    public int getINDEX() {
        return INDEX;
    }

    public void setINDEX(int INDEX) {
        this.INDEX = INDEX;
    }

    public String getAPDU() {
        return APDU;
    }

    public void setAPDU(String APDU) {
        this.APDU = APDU;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(INDEX);
        dest.writeString(APDU);
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() +
                "{INDEX :" + this.INDEX +
                ",APDU :" + this.APDU +
                "}";
    }

    /**
     * Parcelable requires this static field. The platform uses it to recreate instances and to
     * allocate typed arrays of them.
     */
    public static final Parcelable.Creator<ApduCommand> CREATOR = new Parcelable.Creator<ApduCommand>() {

        @Override
        public ApduCommand createFromParcel(Parcel source) {
            return new ApduCommand(source);
        }

        @Override
        public ApduCommand[] newArray(int size) {
            return new ApduCommand[size];
        }
    };
}
