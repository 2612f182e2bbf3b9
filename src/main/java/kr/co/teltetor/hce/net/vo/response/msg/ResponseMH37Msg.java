/*
 * A response body that holds a list of event items and a list of notice items, each preceded by an
 * int count, and that can be moved through an Android Parcel. On the write side, each count is
 * written first, and its list follows only when that count is positive. The Parcel constructor
 * reads the same layout back. The nested EventItem (four strings) and NoticeItem (one string) are
 * themselves Parcelable, and each list is rebuilt through its CREATOR. Because the count alone
 * decides whether a list is present, a list left null on the write side, or any count of zero or
 * less, leaves the matching list null after unparcelling.
 */
package kr.co.teltetor.hce.net.vo.response.msg;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ResMsgBody;

public class ResponseMH37Msg extends ResMsgBody
{
    /**
     * The event count, exposed as getEVT_COUNT/setEVT_COUNT. It only gates whether LIST is
     * parcelled; it is never compared with the list's size.
     */
    private int COUNT;
    
    private ArrayList<EventItem> LIST;
    /**
     * The notice count, which plays the same gating role for NOT_LIST.
     */
    private int NOT_COUNT;
    
    private ArrayList<NoticeItem> NOT_LIST;
    
    
    /**
     * @return the cOUNT
     */
    public int getEVT_COUNT()
    {
        return COUNT;
    }

    /**
     * @param count the cOUNT to set
     */
    public void setEVT_COUNT(int count)
    {
        COUNT = count;
    }   
    
    public ArrayList<EventItem> getEVT_LIST()
    {
        return LIST;
    }
    
    public void setEVT_LIST(ArrayList<EventItem> eventList)
    {
        LIST = eventList;
    }

    /**
     * @return the nOT_COUNT
     */
    public int getNOT_COUNT()
    {
        return NOT_COUNT;
    }


    /**
     * @param nOT_COUNT the nOT_COUNT to set
     */
    public void setNOT_COUNT(int nOT_COUNT)
    {
        NOT_COUNT = nOT_COUNT;
    }


    /**
     * @return the nOT_LIST
     */
    public ArrayList<NoticeItem> getNOT_LIST()
    {
        return NOT_LIST;
    }


    /**
     * @param nOT_LIST the nOT_LIST to set
     */
    public void setNOT_LIST(ArrayList<NoticeItem> nOT_LIST)
    {
        NOT_LIST = nOT_LIST;
    }


    public ResponseMH37Msg()
    {
        
    }

    public ResponseMH37Msg(Parcel in)
    {
        // each list is only present when its count is positive
        COUNT = in.readInt();
        
        // The reader uses the same COUNT > 0 test as writeToParcel. With COUNT 0, no list data
        // follows, so the next readInt yields NOT_COUNT. With COUNT 2, readTypedList first
        // consumes the list data before NOT_COUNT is read.
        if(COUNT > 0)
        {
            LIST = new ArrayList<EventItem>();
            // The number of items read comes from the length that writeTypedList stored in the
            // parcel, not from COUNT. Each item is built by EventItem.CREATOR.
            in.readTypedList(LIST, EventItem.CREATOR);
        }

        // This is read only after the event list has been consumed, so the parcel position lines
        // up with the order in writeToParcel.
        NOT_COUNT = in.readInt();
        
        if(NOT_COUNT > 0)
        {
            NOT_LIST = new ArrayList<NoticeItem>();
            in.readTypedList(NOT_LIST, NoticeItem.CREATOR);
        }
        
    }

    public static final Parcelable.Creator<ResponseMH37Msg> CREATOR = new Parcelable.Creator<ResponseMH37Msg>() {
        public ResponseMH37Msg createFromParcel(Parcel in)
        {
            return new ResponseMH37Msg(in);
        }

        public ResponseMH37Msg[] newArray(int size)
        {
            return new ResponseMH37Msg[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The layout is COUNT, the optional LIST, NOT_COUNT, then the optional NOT_LIST. It must
        // stay identical to the Parcel constructor, or every later value shifts.
        dest.writeInt(COUNT);
        
        // Set the count above zero only together with a list, because the count alone decides
        // whether the list is written.
        if(COUNT > 0)
            dest.writeTypedList(LIST);
       
        dest.writeInt(NOT_COUNT);
        
        if(NOT_COUNT > 0)
            dest.writeTypedList(NOT_LIST);
    }
    
    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append(getClass().getSimpleName());
        builder.append("{");
        // ArrayList.toString already adds brackets, so a list prints doubly bracketed. For
        // example, one event with no notices gives ResponseMH37Msg{EVT_COUNT :1,EVT_LIST
        // :[[EventItem {...}]]}{NOT_COUNT :0,NOT_LIST :[null]}, since an unset list appends the
        // text null.
        builder.append("EVT_COUNT :");
        builder.append(COUNT);
        builder.append(",");
        builder.append("EVT_LIST :");
        builder.append("[");
        builder.append(LIST);
        builder.append("]");
        builder.append("}");
        
        builder.append("{");
        builder.append("NOT_COUNT :");
        builder.append(NOT_COUNT);
        builder.append(",");
        builder.append("NOT_LIST :");
        builder.append("[");
        builder.append(NOT_LIST);
        builder.append("]");
        builder.append("}");
 
        return builder.toString();
    }
    
    /**
     * An event entry of four strings. It has no no-argument constructor, so it is created either
     * from values or from a parcel.
     */
    public static class EventItem implements Parcelable
    {
        private String HCE_NOTI_SQNO;
        private String HCE_NOTI_TTL;
        private String TRSN_REG_DTTM;
        private String RESULT;        
        
        public EventItem(String hceNotiSqno, String hceNotiTtl, String trsnRegDttm, String result)
        {
            super();
            this.HCE_NOTI_SQNO = hceNotiSqno;
            this.HCE_NOTI_TTL = hceNotiTtl;
            this.TRSN_REG_DTTM = trsnRegDttm;
            this.RESULT = result;
        }
        
        
        /**
         * @return the hCE_NOTI_SQNO
         */
        public String getHCE_NOTI_SQNO()
        {
            return HCE_NOTI_SQNO;
        }
        /**
         * @param hCE_NOTI_SQNO the hCE_NOTI_SQNO to set
         */
        public void setHCE_NOTI_SQNO(String hCE_NOTI_SQNO)
        {
            HCE_NOTI_SQNO = hCE_NOTI_SQNO;
        }
        /**
         * @return the hCE_NOTI_TTL
         */
        public String getHCE_NOTI_TTL()
        {
            return HCE_NOTI_TTL;
        }
        /**
         * @param hCE_NOTI_TTL the hCE_NOTI_TTL to set
         */
        public void setHCE_NOTI_TTL(String hCE_NOTI_TTL)
        {
            HCE_NOTI_TTL = hCE_NOTI_TTL;
        }
        /**
         * @return the tRSN_REG_DTTM
         */
        public String getTRSN_REG_DTTM()
        {
            return TRSN_REG_DTTM;
        }
        /**
         * @param tRSN_REG_DTTM the tRSN_REG_DTTM to set
         */
        public void setTRSN_REG_DTTM(String tRSN_REG_DTTM)
        {
            TRSN_REG_DTTM = tRSN_REG_DTTM;
        }
        /**
         * @return the rESULT
         */
        public String getRESULT()
        {
            return RESULT;
        }
        /**
         * @param rESULT the rESULT to set
         */
        public void setRESULT(String rESULT)
        {
            RESULT = rESULT;
        }

        /**
         * Reads the fields in the same order that writeToParcel writes them. The outer constructor
         * reaches this method through CREATOR via readTypedList.
         */
        public EventItem(Parcel in)
        {
            HCE_NOTI_SQNO = in.readString();
            HCE_NOTI_TTL = in.readString();
            TRSN_REG_DTTM = in.readString();
            RESULT = in.readString();            
        }
        
        public static final Parcelable.Creator<EventItem> CREATOR = new Parcelable.Creator<EventItem>()
        {
            @Override
            public EventItem createFromParcel(Parcel source)
            {
                return new EventItem(source);
            }

            @Override
            public EventItem[] newArray(int size)
            {
                return new EventItem[size];
            }
        };

        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            dest.writeString(HCE_NOTI_SQNO);
            dest.writeString(HCE_NOTI_TTL);
            dest.writeString(TRSN_REG_DTTM);
            dest.writeString(RESULT);
        }
        
        @Override
        public String toString()
        {
            StringBuilder builder = new StringBuilder();
            builder.append(getClass().getSimpleName());
            builder.append(" {");
            builder.append("HCE_NOTI_SQNO:");
            builder.append(HCE_NOTI_SQNO);
            builder.append(", ");
            builder.append("HCE_NOTI_TTL:");
            builder.append(HCE_NOTI_TTL);
            builder.append(", ");
            builder.append("TRSN_REG_DTTM:");
            builder.append(TRSN_REG_DTTM);
            builder.append(", ");
            builder.append("RESULT:");
            builder.append(RESULT);
            // The separator is also appended after the last field, so the output ends in ", }".
            builder.append(", ");
            builder.append("}");
            
            return builder.toString();
        }
    }
    
    /**
     * A notice entry that holds a single string, parcelled the same way as EventItem.
     */
    public static class NoticeItem implements Parcelable
    {
        private String HCE_NOTI_SQNO;

        public NoticeItem(String hceNotiSqno)
        {
            super();
            this.HCE_NOTI_SQNO = hceNotiSqno;
        }       
        
        
        /**
         * @return the hCE_NOTI_SQNO
         */
        public String getHCE_NOTI_SQNO()
        {
            return HCE_NOTI_SQNO;
        }
        /**
         * @param hCE_NOTI_SQNO the hCE_NOTI_SQNO to set
         */
        public void setHCE_NOTI_SQNO(String hCE_NOTI_SQNO)
        {
            HCE_NOTI_SQNO = hCE_NOTI_SQNO;
        }

        public NoticeItem(Parcel in)
        {
            HCE_NOTI_SQNO = in.readString();
        }
        
        /**
         * Used by the outer Parcel constructor to rebuild each element of NOT_LIST.
         */
        public static final Parcelable.Creator<NoticeItem> CREATOR = new Parcelable.Creator<NoticeItem>()
        {
            @Override
            public NoticeItem createFromParcel(Parcel source)
            {
                return new NoticeItem(source);
            }

            @Override
            public NoticeItem[] newArray(int size)
            {
                return new NoticeItem[size];
            }
        };

        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            dest.writeString(HCE_NOTI_SQNO);
        }
        
        @Override
        public String toString()
        {
            StringBuilder builder = new StringBuilder();
            builder.append(getClass().getSimpleName());
            builder.append(" {");
            builder.append("HCE_NOTI_SQNO:");
            builder.append(HCE_NOTI_SQNO);
            // As in EventItem, a trailing separator comes before the closing brace, and a null
            // value prints as null.
            builder.append(", ");
            builder.append("}");
            
            return builder.toString();
        }
    }
}
