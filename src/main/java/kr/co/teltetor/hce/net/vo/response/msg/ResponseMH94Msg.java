/*
 * Carries the MH94 response body, thirteen long amounts and nine double ratios, parceled as one
 * flat run of primitives. The Parcel constructor and writeToParcel must keep the same field order,
 * and CREATOR routes unparceling through that constructor. Amounts and ratios are stored exactly
 * as supplied: the class never derives a ratio from an amount or checks that the parts add up to a
 * total, so any such consistency rests with whoever fills the object.
 */
package kr.co.teltetor.hce.net.vo.response.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ResMsgBody;

/**
 * Class: ResponseMH94Msg
 * MH94 응답
 */

public class ResponseMH94Msg extends ResMsgBody{

    /**
     * Amounts here are long, unlike the int amount in the MH93 body, so values above 2,147,483,647
     * survive parceling without wrapping.
     */
    private long TOT_CHARGE_AMT;             //총 충전금
    private long TOT_USE_AMT;                //총 사용금
    private long BALANCE;                    //잔액
    private long BUS_AMT;                    //버스 집계금액
    /**
     * Each ratio field follows its matching amount field, and that amount-then-ratio pairing is
     * repeated in the parcel order and in toString.
     */
    private double BUS_PCT;                    //버스 집계 비율
    private long SUB_AMT;                    //지하철 집계금액
    private double SUB_PCT;                    //지하철 집계 비율
    private long TRN_AMT;                    //열차 집계금액
    private double TRN_PCT;                    //열차 집계 비율
    private long TAXI_AMT;                    //택시 집계금액
    private double TAXI_PCT;                    //택시 집계 비율
    private long DSTB_AMT;                    //분담금 집계금액
    private double DSTB_PCT;                    //분담금 집계 비율
    private long ETC_AMT;                    // 기타 집계금액
    private double ETC_PCT;                    // 기타 집계 비율
    /**
     * TOT_REF_AMT has no ratio partner, so the amount/ratio alternation in the parcel stream
     * breaks at this field.
     */
    private long TOT_REF_AMT;                //총 환불금액
    private long NORMAL_CHARGE_AMT;          // 일반 충전금
    private double NORMAL_CHARGE_PCT;          // 일반 충전 비율
    private long COUPON_CHARGE_AMT;          // 쿠폰 충전금
    private double COUPON_CHARGE_PCT;         // 쿠폰 충전 비율
    private long MILEAGE_CHARGE_AMT;			// 마일리지 충전금
    private double MILEAGE_CHARGE_PCT;			// 마일리지 충전 비율

    public ResponseMH94Msg() {}

    /**
     * Reads back in the same order writeToParcel writes. readLong and readDouble each consume
     * eight bytes with no type tag, so the 22 fields fill 176 bytes. If a long and a double were
     * read in swapped slots, the raw bits would be reinterpreted without any error; a ratio of
     * 0.5, for example, would come back as a huge long.
     */
    public ResponseMH94Msg(Parcel source) {
	    TOT_CHARGE_AMT = source.readLong();
	    TOT_USE_AMT = source.readLong();
	    BALANCE = source.readLong();
	    BUS_AMT = source.readLong();
	    BUS_PCT = source.readDouble();
	    SUB_AMT = source.readLong();
	    SUB_PCT = source.readDouble();
	    TRN_AMT = source.readLong();
	    TRN_PCT = source.readDouble();
	    TAXI_AMT = source.readLong();
	    TAXI_PCT = source.readDouble();
	    DSTB_AMT = source.readLong();
	    DSTB_PCT = source.readDouble();
	    ETC_AMT = source.readLong();
	    ETC_PCT = source.readDouble();
	    // After ETC_PCT come TOT_REF_AMT and then NORMAL_CHARGE_AMT, two longs in a row. A new
	    // field must be inserted at the same spot here and in writeToParcel.
	    TOT_REF_AMT = source.readLong();
	    NORMAL_CHARGE_AMT = source.readLong();
	    NORMAL_CHARGE_PCT = source.readDouble();
	    COUPON_CHARGE_AMT = source.readLong();
	    COUPON_CHARGE_PCT = source.readDouble();
	    MILEAGE_CHARGE_AMT = source.readLong();
	    MILEAGE_CHARGE_PCT = source.readDouble();
    }

	/**
	 * These getters and setters are plain copies with no range checks, so zero, negative amounts
	 * and any double, NaN included, are kept as given.
	 */
	public long getTOT_CHARGE_AMT() {
		return TOT_CHARGE_AMT;
	}

	public void setTOT_CHARGE_AMT(long TOT_CHARGE_AMT) {
		this.TOT_CHARGE_AMT = TOT_CHARGE_AMT;
	}

	public long getTOT_USE_AMT() {
		return TOT_USE_AMT;
	}

	public void setTOT_USE_AMT(long TOT_USE_AMT) {
		this.TOT_USE_AMT = TOT_USE_AMT;
	}

	public long getBALANCE() {
		return BALANCE;
	}

	public void setBALANCE(long BALANCE) {
		this.BALANCE = BALANCE;
	}

	public long getBUS_AMT() {
		return BUS_AMT;
	}

	public void setBUS_AMT(long BUS_AMT) {
		this.BUS_AMT = BUS_AMT;
	}

	public double getBUS_PCT() {
		return BUS_PCT;
	}

	public void setBUS_PCT(double BUS_PCT) {
		this.BUS_PCT = BUS_PCT;
	}

	public long getSUB_AMT() {
		return SUB_AMT;
	}

	public void setSUB_AMT(long SUB_AMT) {
		this.SUB_AMT = SUB_AMT;
	}

	public double getSUB_PCT() {
		return SUB_PCT;
	}

	public void setSUB_PCT(double SUB_PCT) {
		this.SUB_PCT = SUB_PCT;
	}

	public long getTRN_AMT() {
		return TRN_AMT;
	}

	public void setTRN_AMT(long TRN_AMT) {
		this.TRN_AMT = TRN_AMT;
	}

	public double getTRN_PCT() {
		return TRN_PCT;
	}

	public void setTRN_PCT(double TRN_PCT) {
		this.TRN_PCT = TRN_PCT;
	}

	public long getTAXI_AMT() {
		return TAXI_AMT;
	}

	public void setTAXI_AMT(long TAXI_AMT) {
		this.TAXI_AMT = TAXI_AMT;
	}

	public double getTAXI_PCT() {
		return TAXI_PCT;
	}

	public void setTAXI_PCT(double TAXI_PCT) {
		this.TAXI_PCT = TAXI_PCT;
	}

	public long getDSTB_AMT() {
		return DSTB_AMT;
	}

	public void setDSTB_AMT(long DSTB_AMT) {
		this.DSTB_AMT = DSTB_AMT;
	}

	public double getDSTB_PCT() {
		return DSTB_PCT;
	}

	public void setDSTB_PCT(double DSTB_PCT) {
		this.DSTB_PCT = DSTB_PCT;
	}

	public long getETC_AMT() {
		return ETC_AMT;
	}

	public void setETC_AMT(long ETC_AMT) {
		this.ETC_AMT = ETC_AMT;
	}

	public double getETC_PCT() {
		return ETC_PCT;
	}

	public void setETC_PCT(double ETC_PCT) {
		this.ETC_PCT = ETC_PCT;
	}

	public long getTOT_REF_AMT() {
		return TOT_REF_AMT;
	}

	public void setTOT_REF_AMT(long TOT_REF_AMT) {
		this.TOT_REF_AMT = TOT_REF_AMT;
	}

	public long getNORMAL_CHARGE_AMT() {
		return NORMAL_CHARGE_AMT;
	}

	public void setNORMAL_CHARGE_AMT(long NORMAL_CHARGE_AMT) {
		this.NORMAL_CHARGE_AMT = NORMAL_CHARGE_AMT;
	}

	public double getNORMAL_CHARGE_PCT() {
		return NORMAL_CHARGE_PCT;
	}

	public void setNORMAL_CHARGE_PCT(double NORMAL_CHARGE_PCT) {
		this.NORMAL_CHARGE_PCT = NORMAL_CHARGE_PCT;
	}

	public long getCOUPON_CHARGE_AMT() {
		return COUPON_CHARGE_AMT;
	}

	public void setCOUPON_CHARGE_AMT(long COUPON_CHARGE_AMT) {
		this.COUPON_CHARGE_AMT = COUPON_CHARGE_AMT;
	}

	public double getCOUPON_CHARGE_PCT() {
		return COUPON_CHARGE_PCT;
	}

	public void setCOUPON_CHARGE_PCT(double COUPON_CHARGE_PCT) {
		this.COUPON_CHARGE_PCT = COUPON_CHARGE_PCT;
	}

	public long getMILEAGE_CHARGE_AMT() {
		return MILEAGE_CHARGE_AMT;
	}

	public void setMILEAGE_CHARGE_AMT(long MILEAGE_CHARGE_AMT) {
		this.MILEAGE_CHARGE_AMT = MILEAGE_CHARGE_AMT;
	}

	public double getMILEAGE_CHARGE_PCT() {
		return MILEAGE_CHARGE_PCT;
	}

	public void setMILEAGE_CHARGE_PCT(double MILEAGE_CHARGE_PCT) {
		this.MILEAGE_CHARGE_PCT = MILEAGE_CHARGE_PCT;
	}

	/**
	 * Mirrors the Parcel constructor. Any field added, removed or moved here needs the same change
	 * there, or every field after that point is read from the wrong slot.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(TOT_CHARGE_AMT);
        dest.writeLong(TOT_USE_AMT);
        dest.writeLong(BALANCE);
        dest.writeLong(BUS_AMT);
        dest.writeDouble(BUS_PCT);
        dest.writeLong(SUB_AMT);
        dest.writeDouble(SUB_PCT);
        dest.writeLong(TRN_AMT);
        dest.writeDouble(TRN_PCT);
        dest.writeLong(TAXI_AMT);
        dest.writeDouble(TAXI_PCT);
        dest.writeLong(DSTB_AMT);
        dest.writeDouble(DSTB_PCT);
        dest.writeLong(ETC_AMT);
        dest.writeDouble(ETC_PCT);
        dest.writeLong(TOT_REF_AMT);
        dest.writeLong(NORMAL_CHARGE_AMT);
        dest.writeDouble(NORMAL_CHARGE_PCT);
        dest.writeLong(COUPON_CHARGE_AMT);
        dest.writeDouble(COUPON_CHARGE_PCT);
        dest.writeLong(MILEAGE_CHARGE_AMT);
        dest.writeDouble(MILEAGE_CHARGE_PCT);
	}

	@Override
	public String toString() {
		// Builds a labelled dump of all 22 fields in parcel order. Each label is written in double
		// quotes, each value as a plain number, and every entry, the last one included, is
		// followed by a comma and a space.
		StringBuilder sb = new StringBuilder();
		sb.append(this.getClass().getSimpleName()).append("{")
				.append("\"TOT_CHARGE_AMT\":\"").append(TOT_CHARGE_AMT).append(", ")
				.append("\"TOT_USE_AMT\":\"").append(TOT_USE_AMT).append(", ")
				.append("\"BALANCE\":\"").append(BALANCE).append(", ")
				.append("\"BUS_AMT\":\"").append(BUS_AMT).append(", ")
				.append("\"BUS_PCT\":\"").append(BUS_PCT).append(", ")
				.append("\"SUB_AMT\":\"").append(SUB_AMT).append(", ")
				.append("\"SUB_PCT\":\"").append(SUB_PCT).append(", ")
				.append("\"TRN_AMT\":\"").append(TRN_AMT).append(", ")
				.append("\"TRN_PCT\":\"").append(TRN_PCT).append(", ")
				.append("\"TAXI_AMT\":\"").append(TAXI_AMT).append(", ")
				.append("\"TAXI_PCT\":\"").append(TAXI_PCT).append(", ")
				.append("\"DSTB_AMT\":\"").append(DSTB_AMT).append(", ")
				.append("\"DSTB_PCT\":\"").append(DSTB_PCT).append(", ")
				.append("\"ETC_AMT\":\"").append(ETC_AMT).append(", ")
				.append("\"ETC_PCT\":\"").append(ETC_PCT).append(", ")
				.append("\"TOT_REF_AMT\":\"").append(TOT_REF_AMT).append(", ")
				.append("\"NORMAL_CHARGE_AMT\":\"").append(NORMAL_CHARGE_AMT).append(", ")
				.append("\"NORMAL_CHARGE_PCT\":\"").append(NORMAL_CHARGE_PCT).append(", ")
				.append("\"COUPON_CHARGE_AMT\":\"").append(COUPON_CHARGE_AMT).append(", ")
				.append("\"COUPON_CHARGE_PCT\":\"").append(COUPON_CHARGE_PCT).append(", ")
				.append("\"MILEAGE_CHARGE_AMT\":\"").append(MILEAGE_CHARGE_AMT).append(", ")
				.append("\"MILEAGE_CHARGE_PCT\":\"").append(MILEAGE_CHARGE_PCT).append(", ")
				.append("}");
		return sb.toString();
	}


	/**
	 * Returns 0 because the class writes only primitives and has no file descriptors to flag.
	 */
	@Override
	public int describeContents() {
		return 0;
	}


	/**
	 * Android looks up this public static final CREATOR field by name when unparceling.
	 * createFromParcel hands the whole parcel to the constructor, and newArray only allocates an
	 * array of nulls of the requested size.
	 */
	public static final Parcelable.Creator<ResponseMH94Msg> CREATOR = new Parcelable.Creator<ResponseMH94Msg>() {

		@Override
		public ResponseMH94Msg createFromParcel(Parcel source) {
			return new ResponseMH94Msg(source);
		}

		@Override
		public ResponseMH94Msg[] newArray(int size) {
			return new ResponseMH94Msg[size];
		}

	};
}
