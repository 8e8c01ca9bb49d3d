package com.braverex;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The database helpers and singletons that tests drop, kept reachable for the whole run: each
 * helper's finalize() closes its class's current singleton, so a collected one would close the next
 * test's database in the middle of that test.
 */
public final class RetiredHelpers {
    public static final List<Object> KEPT = Collections.synchronizedList(new ArrayList<>());

    private RetiredHelpers() {
    }
}
