package com.braverex.safebox.applock;
public class SelectAppActivity extends android.app.Activity { }
