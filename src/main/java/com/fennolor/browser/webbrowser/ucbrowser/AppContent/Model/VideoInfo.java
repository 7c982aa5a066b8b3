/*
 * Describes a video with an id, a title, a raw duration and a date, plus display strings that the
 * main constructor computes once. durationInSeconds turns a millisecond duration into mm:ss, and
 * dateInString turns a seconds-based timestamp into a date-time string. Both results are stored,
 * so getters do no formatting. The Parcel path writes and reads the display strings as well, so a
 * rebuilt object keeps them without formatting again.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.SimpleDateFormat;
import java.util.Date;

public class VideoInfo implements Parcelable {


    private String title;

    private int id;

    /**
     * In milliseconds, since durationInSeconds divides it by 1000.
     */
    private int duration;

    /**
     * In seconds since the Unix epoch, since dateInString multiplies it by 1000 before building a
     * Date.
     */
    private long date;

    private String displayDuration;

    private String displayDate;

    public VideoInfo(int id, String title, int duration, long date) {
        this.id = id;
        this.title = title;
        this.duration = duration;
        this.date = date;
        this.displayDuration = durationInSeconds(duration);
        this.displayDate = dateInString(date);
    }


    /**
     * The read order must match writeToParcel exactly: id, title, displayDuration, duration, date,
     * then displayDate.
     */
    public VideoInfo(Parcel in) {
        id = in.readInt();
        title = in.readString();
        displayDuration = in.readString();
        duration = in.readInt();
        date = in.readLong();
        displayDate = in.readString();

    }


    public int getDuration() {
        return duration;
    }

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }

    public String getDisplayDuration() {
        return displayDuration;
    }

    public String getDisplayDate() {
        return displayDate;
    }

    public static final Creator<VideoInfo> CREATOR = new Creator<VideoInfo>() {
        @Override
        public VideoInfo createFromParcel(Parcel in) {
            return new VideoInfo(in);
        }

        @Override
        public VideoInfo[] newArray(int size) {
            return new VideoInfo[size];
        }
    };

    /**
     * Example: 125000 ms gives 125 seconds, so 2 minutes and 5 seconds, shown as "02:05". Minutes
     * are not wrapped into hours, so 3600000 ms gives "60:00", and a zero is added only below 10,
     * so 100 minutes gives "100:00".
     */
    private String durationInSeconds(int duration) {
        int seconds = (duration / 1000);
        int minutes = seconds / 60;
        seconds = seconds % 60;
        String minutesInString = Integer.toString(minutes);
        if (minutes < 10) {
            minutesInString = "0".concat(Integer.toString(minutes));
        }
        String secondsInString = Integer.toString(seconds);
        if (seconds < 10) {
            secondsInString = "0".concat(Integer.toString(seconds));
        }
        return minutesInString.concat(":").concat(secondsInString);
    }

    /**
     * The formatter is built without a locale or time zone, so it uses the device defaults. "hh"
     * is a 12-hour clock and "aa" adds the AM/PM marker. For example, 0 gives "01/01/1970 12:00
     * AM" when the default zone is UTC.
     */
    public String dateInString(long seconds) {
        String dateFormat = "dd/MM/yyyy hh:mm aa";
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
        // Because seconds is a long, the multiplication by 1000 is done in long arithmetic and
        // does not wrap at the int range.
        Date netDate = (new Date(seconds * 1000));
        return formatter.format(netDate);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The Parcel constructor depends on this order; moving any write moves the values it reads
        // back.
        parcel.writeInt(id);
        parcel.writeString(title);
        parcel.writeString(displayDuration);
        parcel.writeInt(duration);
        parcel.writeLong(date);
        parcel.writeString(displayDate);

    }
}
