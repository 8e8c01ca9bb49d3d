package com.braverex.mobile.bms.batman.common;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.AntiTheftMessageCreator;

/**
 * A message that may carry an anti-theft command: type 1 is a command, type 2 a report.
 */
public class AntiTheftMessage implements Parcelable {
    public static final Parcelable.Creator CREATOR = new AntiTheftMessageCreator();
    public String address = "";
    public String body = "";
    public int type;
    public long date;

    AntiTheftMessage() {
    }

    public AntiTheftMessage(Parcel in) {
        address = in.readString();
        body = in.readString();
        type = in.readInt();
        date = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(address);
        out.writeString(body);
        out.writeInt(type);
        out.writeLong(date);
    }

    public static class Builder {
        private final AntiTheftMessage message = new AntiTheftMessage();

        public Builder setAddress(String address) {
            message.address = address;
            return this;
        }

        public Builder setBody(String body) {
            message.body = body;
            return this;
        }

        public Builder setType(int type) {
            message.type = type;
            return this;
        }

        public Builder setDate(long date) {
            message.date = date;
            return this;
        }

        public AntiTheftMessage build() {
            return message;
        }
    }
}
