package com.braverex.support.active;

/**
 * The permission screen as the maker's own phone opens it from the permission notification.
 */
public class PermissionAccessBphoneActivity extends PermissionAccessActivity {
}
