package com.braverex.mobile.bms.batman.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.braverex.mobile.bms.batman.database.model.AntiTheftOperation;

import unnamed.ParcelableAntiTheftOperationCreator;

/**
 * An AntiTheftOperation that travels in an Intent's extras.
 */
public class ParcelableAntiTheftOperation extends AntiTheftOperation implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelableAntiTheftOperationCreator();

    public ParcelableAntiTheftOperation(AntiTheftOperation operation) {
        super(operation);
    }

    public ParcelableAntiTheftOperation(Parcel in) {
        setId(in.readLong());
        setChannel(in.readInt());
        setSource(in.readString());
        setType(in.readInt());
        setCountdown(in.readInt());
        setStatus(in.readInt());
        setReport(in.readString());
        setArrivalDate(in.readLong());
        setPerformedDate(in.readLong());
        setReportedDate(in.readLong());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(getId());
        out.writeInt(getChannel());
        out.writeString(getSource());
        out.writeInt(getType());
        out.writeInt(getCountdown());
        out.writeInt(getStatus());
        out.writeString(getReport());
        out.writeLong(getArrivalDate());
        out.writeLong(getPerformedDate());
        out.writeLong(getReportedDate());
    }
}
