/**
 * Stand-in for the SMS payment module, a billing service that is not part of this game. It
 * sends nothing: every payment answers failed (unpaid).
 */
public class MsgPay
{
	// The failure text the payment screens list, one line each
	public static String[] strPayFail = {
		"短信未能发送。",
		"本版本没有接入",
		"短信支付服务，",
		"所以不会产生",
		"任何费用。",
		"请检查手机的",
		"短信设置后",
		"再试一次。"
	};

	// 0 sent, 1 cancelled by the user, -1 or 2 failed: this stand-in always fails
	public byte payOneYuan(byte code)
	{
		return -1;
	}
}
