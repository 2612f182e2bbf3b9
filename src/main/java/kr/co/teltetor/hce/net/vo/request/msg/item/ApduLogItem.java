/*
 * Carries an index paired with a command string and moves it through an Android Parcel as an int
 * then a string, with CREATOR calling the Parcel constructor to rebuild it.
 */
package kr.co.teltetor.hce.net.vo.request.msg.item;

import android.os.Parcel;
import android.os.Parcelable;

public class ApduLogItem implements Parcelable {

    private int INDEX;
    private String COMMAND;

    public ApduLogItem(int INDEX, String COMMAND) {
        this.INDEX = INDEX;
        this.COMMAND = COMMAND;
    }

    /**
     * Must mirror writeToParcel exactly: INDEX is read as an int first and COMMAND as a string
     * second.
     */
    public ApduLogItem(Parcel in) {
        INDEX = in.readInt();
        COMMAND = in.readString();
    }

    public int getINDEX() {
        return INDEX;
    }

    public void setINDEX(int INDEX) {
        this.INDEX = INDEX;
    }

    public String getCOMMAND() {
        return COMMAND;
    }

    public void setCOMMAND(String COMMAND) {
        this.COMMAND = COMMAND;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(INDEX);
        dest.writeString(COMMAND);
    }

    @Override
    public String toString() {
        // Produces log text such as ApduLogItem{INDEX :3,COMMAND :abc}; a null COMMAND prints as
        // the word null.
        return this.getClass().getSimpleName() +
                "{INDEX :" + this.INDEX +
                ",COMMAND :" + this.COMMAND +
                "}";
    }

    /**
     * The platform reads this static field to recreate items from a Parcel.
     */
    public static final Parcelable.Creator<ApduLogItem> CREATOR = new Parcelable.Creator<ApduLogItem>() {

        @Override
        public ApduLogItem createFromParcel(Parcel source) {
            return new ApduLogItem(source);
        }

        @Override
        public ApduLogItem[] newArray(int size) {
            return new ApduLogItem[size];
        }
    };
}
