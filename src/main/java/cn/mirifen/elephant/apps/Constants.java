package cn.mirifen.elephant.apps;

public class Constants {

    //状态栏高度（OneFragment 读取 WindowInsets 后写入）
    public static int TOOLBAR_HEIGHT;
}
