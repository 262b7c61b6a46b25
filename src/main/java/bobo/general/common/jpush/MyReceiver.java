package bobo.general.common.jpush;

public class MyReceiver {}
