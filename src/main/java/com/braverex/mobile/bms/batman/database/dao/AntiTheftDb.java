package com.braverex.mobile.bms.batman.database.dao;

import android.content.Context;

import com.braverex.mobile.bms.batman.database.model.AntiTheftOperation;

import java.util.List;

/**
 * The log of anti-theft operations and their reports.
 */
public interface AntiTheftDb {
    void open(Context context);

    void close();

    AntiTheftOperation insertOperation(AntiTheftOperation operation);

    /** Returns RESULT_OK (0) when the row was updated, RESULT_FAILED (1) otherwise. */
    int updateOperation(AntiTheftOperation operation);

    void removeOperation(AntiTheftOperation operation);

    List<AntiTheftOperation> getAllOperations();

    /** Operations still waiting to be performed. */
    List<AntiTheftOperation> getUndoneOperations();

    /** Performed operations whose report is not sent yet. */
    List<AntiTheftOperation> getUnreportedOperations();
}
