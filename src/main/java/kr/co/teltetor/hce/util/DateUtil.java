package kr.co.teltetor.hce.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import kr.co.teltetor.hce.util.log.Logger;

/**
 * 날짜, 시간 관련 Util Class
 */
public class DateUtil {

    private static final String TAG = DateUtil.class.getSimpleName();

    public static final String DEFAULT_FORMAT = "yyyy-MM-dd hh:mm:ss a";
    public static final String DEFAULT_FORMAT_FULLYEAR = "yyyyMMdd";

    private static SimpleDateFormat sdf = new SimpleDateFormat(DEFAULT_FORMAT, Locale.KOREA);

    /**
     * 시스템의 오늘날짜 yyyyMMdd (String)
     * @return String
     */
    public static String getStrNowDate() {
        Logger.d(TAG, "{");
        String strNowDate = "";

        Calendar cal = Calendar.getInstance();

        strNowDate += cal.get(cal.YEAR);
        int month     = cal.get(cal.MONTH)+1;
        int date = cal.get(cal.DATE);

        strNowDate += month<10 ? "0"+month : ""+month;
        strNowDate += date<10 ? "0"+date : ""+date;
        Logger.d(TAG, "}");
        return strNowDate;
    }

    /**
     * 시스템의 오늘날짜 년도 (int)
     * @return int
     */
    public static int getYear()
    {
        return StringUtil.parseInt(DateUtil.getTime("yyyy") , 0, 10);
    }
    /**
     * 시스템의 오늘날짜 월 (int)
     * @return int
     */
    public static int getMonth()
    {
        return StringUtil.parseInt(DateUtil.getTime("MM") , 0, 10);
    }
    /**
     * 시스템의 오늘날짜 일자 (int)
     * @return int
     */
    public static int getDay()
    {
        return StringUtil.parseInt(DateUtil.getTime("dd") , 0, 10);
    }

    /**
     * 시스템의 현재시간 HH:mm:ss (String)
     * @return String
     */
    public static String getStrNowTime() {
        Logger.d(TAG, "{");
        String strNowDate = "";

        Calendar cal = Calendar.getInstance();

        int hour     = cal.get(cal.HOUR_OF_DAY);
        strNowDate += hour<10 ? "0"+hour : ""+hour;

        strNowDate += ":";

        int minute     = cal.get(cal.MINUTE);
        strNowDate += minute<10 ? "0"+minute : ""+minute;

        strNowDate += ":";

        int second     = cal.get(cal.SECOND);
        strNowDate += second<10 ? "0"+second : ""+second;

        Logger.d(TAG, "}");
        return strNowDate;
    }

    /**
     * 30일 이상 경과여부 체크하는 함수
     * @param strDay - 기준일자 (yyyyMMdd)
     * @return Boolean
     */
    public static boolean isPassed30Days(String strDay) {
        boolean isPassed = false;
        try {
            SimpleDateFormat	simpleformat = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);
            Date				nowdate = simpleformat.parse(strDay);

            long lgnowdate = new Date().getTime();
            long lgDate = nowdate.getTime();

            if((lgnowdate - lgDate) > 1000L * 60 * 60 * 24 * 30)
                isPassed = true;
        } catch (RuntimeException e) {
            Logger.d(TAG, "RuntimeException =["+e.getMessage()+"]");
        } catch (Exception e) {
            Logger.d(TAG, "Exception =["+e.getMessage()+"]");
        }
        return isPassed;
    }

    /**
     * 지정한 일수 이상 경과여부 체크하는 함수
     * @param strDay - 기준시간 (밀리초)
     * @param days - 기준 하루일때 1
     * @return Boolean
     */
    public static boolean isPassedDays(String strDay, int days) {
        boolean isPassed = false;
        try {
            SimpleDateFormat	simpleformat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA);
            String strDate = simpleformat.format(Long.parseLong(strDay));
            Date				nowdate = simpleformat.parse(strDate);

            long lgnowdate = new Date().getTime();
            long lgDate = nowdate.getTime();

            if((lgnowdate - lgDate) > 1000L * 60 * 60 * 24 * days)
                isPassed = true;

        } catch (RuntimeException e) {
            Logger.d(TAG, "RuntimeException =["+e.getMessage()+"]");
        } catch (Exception e) {
            Logger.d(TAG, "Exception =["+e.getMessage()+"]");
        }
        return isPassed;
    }

    /**
     * 1일 경과여부 체크하는 함수
     * @param strDay 기준시간 (밀리초)
     * @return Boolean
     */
    public static boolean isPassed1Days(String strDay) {
        String strNowDate = "";
        boolean isPassed = false;

        SimpleDateFormat	simpleformat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA);
        strNowDate = simpleformat.format(Long.parseLong(strDay));

        try {
            int nowdate = 0;
            int date = 0;

            Date				midnight = simpleformat.parse(strNowDate);

            // 00시가 지났는지 체크
            Calendar cdate = new GregorianCalendar(Locale.KOREA);
            cdate.setTime(midnight);
            date = cdate.get(cdate.YEAR) * 1000 + cdate.get(cdate.DAY_OF_YEAR);

            Calendar cnowdate = new GregorianCalendar(Locale.KOREA);
            cnowdate.setTime(new Date());
            nowdate = cnowdate.get(cnowdate.YEAR) * 1000 + cnowdate.get(cnowdate.DAY_OF_YEAR);

            if(date != nowdate)
                isPassed = true;
        } catch (ParseException e) {
            Logger.d(TAG, "ParseException =["+e.getMessage()+"]");
            isPassed = true;
        }
        return isPassed;
    }

    /**
     * 두날짜의 경과 시간을 리턴
     * @param fromDate -비교하고자 하는 날짜 1
     * @param toDate - 비교하고자 하는 날짜2
     * @param pattern date format
     * @return 두 날짜의 경과 시간 (밀리초)
     */
    public static long tTime(String fromDate, String toDate, String pattern) {
        Date from = parseDate(fromDate, pattern);
        Date to = parseDate(toDate, pattern);

        long dayCount = 0;
        if(to.getTime() > from.getTime()) {
            dayCount = (to.getTime() -from.getTime());
        }
        else {
            dayCount = (from.getTime() -to.getTime());
        }
        return dayCount;
    }

    /**
     * 두날짜의 D-Day를 리턴
     * @param fromDate -비교하고자 하는 날짜 1
     * @param toDate - 비교하고자 하는 날짜2
     * @param pattern date format
     * @return 두 날짜의 경과일
     */
    public static int dDay(String fromDate, String toDate, String pattern) {
        Date from = parseDate(fromDate, pattern);
        Date to = parseDate(toDate, pattern);

        long dayCount = 0;
        long calCount = 0;
        if(to.getTime() > from.getTime()) {
            calCount = (to.getTime() -from.getTime());
        }
        else {
            calCount = (from.getTime() -to.getTime());
        }
        dayCount = calCount / (1000 * 60 * 60 * 24);
        return (int) dayCount;
    }

    /**
     * 경과일 (입력값과 현재날짜와의 경과일)
     * @param date 입력날짜
     * @param pattern date pattern
     * @return 경과일
     */
    public static int dDay(String date, String pattern) {
        return dDay(date, DateUtil.getTime(pattern), pattern);
    }

    /**
     * 입력한 value(String)를 pattern에 해당되는 패턴으로 변환한다. 실패하면 현재시간을 리턴한다.
     * @param time 입력일자 String
     * @param pattern String
     * @return Date
     */
    public static Date parseDate(String time, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.KOREA);
        try {
            return sdf.parse(time);
        } catch (ParseException e) {
            return new Date();
        } catch (Exception e) {
            return new Date();
        }
    }

    /**
     * 유효한 날자인지 확인한다 yyyyMMdd
     * @param date yyyyMMdd
     * @return true : 유효 , false : 정상 아님
     */
    public static boolean checkValidDate(String date)
    {

        boolean rtn = false;

        try {
            //날짜 길이 검사
            if (date.length() != 8)
                return false;

            int year = Integer.parseInt(date.substring(0, 4));
            int month = Integer.parseInt(date.substring(4, 6));
            int day = Integer.parseInt(date.substring(6, 8));

            //년 :0~9999, 월 : 1~12, 일:1~31
            if (year < 0 || month <= 0 || day <= 0)
                return false;

            switch (month) {

                case 1:
                case 3:
                case 5:
                case 7:
                case 8:
                case 10:
                case 12:
                    if (day > 31) {
                        return false;
                    }
                    break;
                //4, 6, 9, 11월은 30일까지
                case 4:
                case 6:
                case 9:
                case 11:
                    if (day > 30) {
                        return false;
                    }
                    break;
                //2월은 28일 또는 29일
                case 2:
                    if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) {
                        if (day > 29) {
                            return false;
                        }
                    } else {
                        if (day > 28) {
                            return false;
                        }
                    }
                    break;
                default:
                    return false;
            }
            return true;

        } catch (Exception e) {
            return false;
        }

    }

    /**
     * 시스템의 현재시간을 pattern 형식으로 리턴
     * @param pattern date format
     * @return 현재시간
     */
    public static String getTime(String pattern) {
        return format(pattern, System.currentTimeMillis());
    }

    /**
     * 시스템의 현재시간 (DEFAULT_FORMAT)
     * @return 현재시간
     */
    public static String getTime() {
        return getTime(DEFAULT_FORMAT);
    }

    /**
     * 날짜 문자열의 형식 변경(변경전Format -> 변경후Format)
     * @param dateStr 날짜문자열
     * @param fromFormat 변경전 포맷
     * @param toFormat 변경할 포맷
     * @return 형식변경된 날짜 문자열
     * @throws Exception pattern이 맞지 않는 경우
     */
    public static String convertFormat(String dateStr, String fromFormat, String toFormat) throws Exception
    {
        SimpleDateFormat		fSimpleFormat = new SimpleDateFormat(fromFormat, Locale.KOREA);
        SimpleDateFormat		tSimpleFormat = new SimpleDateFormat(toFormat, Locale.KOREA);

        try {
            return tSimpleFormat.format(fSimpleFormat.parse(dateStr));
        } catch (ParseException e) {
            throw e;
        }
    }

    /**
     * 지정한 날짜를 yyyyMMdd 포맷으로 리턴
     * @param year 년
     * @param month 월 (Calendar 기준, 0부터 시작)
     * @param date 일자
     * @return 파라미터에 해당하는 날짜를 yyyyMMdd 포맷의 문자열로 리턴
     */
    public static String getCurrentDate(int year, int month, int date)
    {
        return getCurrentDate(year, month, date, null);
    }

    /**
     * 지정한 날짜를 pattern 포맷으로 리턴
     * @param year 년
     * @param month 월 (Calendar 기준, 0부터 시작)
     * @param date 일
     * @param pattern date format (null이거나 ""이면 yyyyMMdd)
     * @return 파라미터에 해당하는 날짜의 문자열
     */
    public static String getCurrentDate(int year, int month, int date, String pattern) {
        Calendar c = Calendar.getInstance();
        c.set(year, month, date);
        if (pattern == null || "".equals(pattern))
            pattern = DEFAULT_FORMAT_FULLYEAR;
        return format(pattern,c.getTime());
    }

    /**
     * 포맷형식대로 dateTime을 문자열로 변환
     * @param pattern 데이터 포맷
     * @param dateTime 밀리초 단위 시간
     * @return 포맷형식에 따른 날짜타입의 문자열
     */
    public static synchronized String format(String pattern, long dateTime) {
        sdf.applyPattern(pattern);
        return sdf.format(dateTime);
    }

    /**
     * 포맷형식대로 dateTime을 문자열로 변환
     * @param pattern 데이터 포맷
     * @param dateTime Date Object
     * @return 포맷형식에 따른 날짜타입의 문자열
     */
    public static String format(String pattern, Date dateTime) {
        return format(pattern, dateTime.getTime());
    }

    /**
     * 기본 포맷(DEFAULT_FORMAT)으로 문자열 변환
     * @param dateTime 밀리초 단위 시간
     * @return 날짜타입의 문자열
     */
    public static String format(long dateTime) {
        return format(DateUtil.DEFAULT_FORMAT, dateTime);
    }

    /**
     * 기본 포맷(DEFAULT_FORMAT)으로 문자열 변환
     * @param dateTime Date Object
     * @return 날짜타입의 문자열
     */
    public static String format(Date dateTime) {
        return format(DateUtil.DEFAULT_FORMAT, dateTime.getTime());
    }

    /**
     * 포맷형식대로 objs를 문자열로 변환
     * @param format 문자열 포맷
     * @param objs Object[]
     * @return 문자열
     */
    public static String toString(String format, Object ... objs) {
        return String.format(format, objs);
    }

    /**
     * 현재일시(Date)를 특정 포맷으로 리턴한다.
     * @param pattern date format
     * @return String
     */
    public static String getCurDateTime(String pattern){
        return new SimpleDateFormat(pattern, Locale.KOREA).format(new Date(System.currentTimeMillis()));
    }

    /**
     * 구분자가 없는 일자를 구분자 ('.')가 삽입된 날짜형식으로 변경
     * @param date String
     * @return String
     */
    public static String getDateWithPoint(String date){
        return getDateWithPoint(date, new SimpleDateFormat("yy.MM.dd"));
    }

    /**
     * 구분자가 없는 일자를 구분자 ('.')가 삽입된 날짜형식으로 변경하고 요일도 추가
     * @param date String
     * @return String
     */
    public static String getDateWithPointAndWeekly(String date){
        return getDateWithPoint(date, new SimpleDateFormat("yy.MM.dd (E)"));
    }

    /**
     * 구분자가 없는 일자를 구분자 ('.')가 삽입된 날짜형식으로 변경
     * @param date String
     * @param sdf SimpleDateFormat
     * @return String
     */
    public static String getDateWithPoint(String date, SimpleDateFormat sdf){

        String dStr = null;

        if (date != null && date.length() >= 8){
            String year = date.substring(0, 4);
            String month = date.substring(4, 6);
            String day = date.substring(6, 8);

            Calendar cal = Calendar.getInstance();
            cal.set(Integer.valueOf(year), Integer.valueOf(month)-1, Integer.valueOf(day));

            dStr = sdf.format(cal.getTime());
        }

        return dStr;

    }

}
