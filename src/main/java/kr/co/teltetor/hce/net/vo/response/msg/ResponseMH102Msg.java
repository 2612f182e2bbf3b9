/*
 * Carries a response body made of a count and a list of card entries. The count goes into the
 * Parcel first, and the list follows only when that count is positive. The nested ApproveCardItem
 * parcels four strings and two ints in a fixed order, and its CREATOR rebuilds each element of the
 * typed list. Nothing here makes COUNT agree with the list size; the count alone decides whether
 * the list is sent.
 */
package kr.co.teltetor.hce.net.vo.response.msg;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ResMsgBody;

public class ResponseMH102Msg extends ResMsgBody {

    /**
     * Stays null when built with the no-argument constructor, or when unparcelled with COUNT at 0
     * or below.
     */
    private ArrayList<ApproveCardItem> LIST;
    /**
     * Gates whether the list is parcelled but does not size it, because writeTypedList records the
     * list's own length.
     */
    private int COUNT;

    public ResponseMH102Msg() {
    }

    /**
     * Reads COUNT first because writeToParcel writes it first. When COUNT is 0 or less nothing
     * more was written, so reading a list here would consume bytes that belong to whatever
     * follows.
     */
    public ResponseMH102Msg(Parcel in) {
        COUNT = in.readInt();
        if (COUNT > 0) LIST = in.createTypedArrayList(ApproveCardItem.CREATOR);
    }

    public static final Creator<ResponseMH102Msg> CREATOR = new Creator<ResponseMH102Msg>() {
        @Override
        public ResponseMH102Msg createFromParcel(Parcel in) {
            return new ResponseMH102Msg(in);
        }

        @Override
        public ResponseMH102Msg[] newArray(int size) {
            return new ResponseMH102Msg[size];
        }
    };

    public ArrayList<ApproveCardItem> getLIST() {
        return LIST;
    }

    public void setLIST(ArrayList<ApproveCardItem> LIST) {
        this.LIST = LIST;
    }

    public int getCOUNT() {
        return COUNT;
    }

    public void setCOUNT(int COUNT) {
        this.COUNT = COUNT;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(COUNT);
        // Example: COUNT 2 with a three-item list writes 2 and then all three items. COUNT 0 with
        // a non-empty list writes only 0, so the receiver gets LIST as null.
        if (COUNT > 0) dest.writeTypedList(LIST);
    }

    @Override
    public String toString() {
        // ArrayList prints its own brackets, so two items show as LIST :[[a, b]] and an unset list
        // shows as LIST :[null].
        return this.getClass().getSimpleName()
                + "{COUNT :" + COUNT
                + ",LIST :[" + LIST + "]}";
    }

    /**
     * One card entry in LIST. Entries are written and rebuilt one by one through writeTypedList
     * and createTypedArrayList.
     */
    public static class ApproveCardItem implements Parcelable {
        private String VCARD_HST_NO;
        private String PRE_VRCRD;
        private String CARD_NICKNAME;
        private String AUTO_CHARGE;
        private int MINIMUM_BALANCE;
        private int CHARGE_AMOUNT;

        public ApproveCardItem(String VCARD_HST_NO, String PRE_VRCRD, String CARD_NICKNAME, String AUTO_CHARGE, int MINIMUM_BALANCE, int CHARGE_AMOUNT) {
            this.VCARD_HST_NO = VCARD_HST_NO;
            this.PRE_VRCRD = PRE_VRCRD;
            this.CARD_NICKNAME = CARD_NICKNAME;
            this.AUTO_CHARGE = AUTO_CHARGE;
            this.MINIMUM_BALANCE = MINIMUM_BALANCE;
            this.CHARGE_AMOUNT = CHARGE_AMOUNT;
        }

        /**
         * The field order here must match writeToParcel below: four strings, then MINIMUM_BALANCE
         * and CHARGE_AMOUNT as ints.
         */
        public ApproveCardItem(Parcel in) {
            VCARD_HST_NO = in.readString();
            PRE_VRCRD = in.readString();
            CARD_NICKNAME = in.readString();
            AUTO_CHARGE = in.readString();
            MINIMUM_BALANCE = in.readInt();
            CHARGE_AMOUNT = in.readInt();

        }

        /**
         * The enclosing class passes this to createTypedArrayList, so it is what rebuilds each
         * list element.
         */
        public static final Creator<ApproveCardItem> CREATOR = new Creator<ApproveCardItem>() {
            @Override
            public ApproveCardItem createFromParcel(Parcel in) {
                return new ApproveCardItem(in);
            }

            @Override
            public ApproveCardItem[] newArray(int size) {
                return new ApproveCardItem[size];
            }
        };

        public String getVCARD_HST_NO() {
            return VCARD_HST_NO;
        }

        public void setVCARD_HST_NO(String VCARD_HST_NO) {
            this.VCARD_HST_NO = VCARD_HST_NO;
        }

        public String getPRE_VRCRD() {
            return PRE_VRCRD;
        }

        public void setPRE_VRCRD(String PRE_VRCRD) {
            this.PRE_VRCRD = PRE_VRCRD;
        }

        public String getCARD_NICKNAME() {
            return CARD_NICKNAME;
        }

        public void setCARD_NICKNAME(String CARD_NICKNAME) {
            this.CARD_NICKNAME = CARD_NICKNAME;
        }

        public String getAUTO_CHARGE() {
            return AUTO_CHARGE;
        }

        public void setAUTO_CHARGE(String AUTO_CHARGE) {
            this.AUTO_CHARGE = AUTO_CHARGE;
        }

        public int getMINIMUM_BALANCE() {
            return MINIMUM_BALANCE;
        }

        public void setMINIMUM_BALANCE(int MINIMUM_BALANCE) {
            this.MINIMUM_BALANCE = MINIMUM_BALANCE;
        }

        public int getCHARGE_AMOUNT() {
            return CHARGE_AMOUNT;
        }

        public void setCHARGE_AMOUNT(int CHARGE_AMOUNT) {
            this.CHARGE_AMOUNT = CHARGE_AMOUNT;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Any change in this order must also be made in the Parcel constructor, or every entry
         * after the first misreads its fields.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(VCARD_HST_NO);
            dest.writeString(PRE_VRCRD);
            dest.writeString(CARD_NICKNAME);
            dest.writeString(AUTO_CHARGE);
            dest.writeInt(MINIMUM_BALANCE);
            dest.writeInt(CHARGE_AMOUNT);
        }

        @Override
        public String toString() {
            return this.getClass().getSimpleName() + " {VCARD_HST_NO:" + VCARD_HST_NO + ", PRE_VRCRD:" + PRE_VRCRD + ", CARD_NICKNAME:" + CARD_NICKNAME + ", AUTO_CHARGE:" + AUTO_CHARGE + ", MINIMUM_BALANCE:" + MINIMUM_BALANCE +
                    ", CHARGE_AMOUNT:" + CHARGE_AMOUNT + ", }";
        }

    }
}
