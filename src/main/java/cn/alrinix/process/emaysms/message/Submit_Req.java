/*
 * Carries an SMS submission and converts it both ways. byteToObject parses a comma-separated line
 * into the fields and rejoins message text that itself contains commas. objectTobyte rebuilds a
 * comma-separated body, chooses between a send time and a capped priority for the second field and
 * between two command codes, then wraps the body through GetRequest.GetRequestMessage into
 * bitContent.
 */
package cn.alrinix.process.emaysms.message;

import cn.alrinix.process.emaysms.util.GetRequest;
import cn.alrinix.process.message.ICharMessage;

/**
 * 提交短信命令
 * 
 */
public class Submit_Req extends ICharMessage {

	public String SoftwareSerialNo = "";

	public int SmsPriority = 0;

	public String SendTime = "";

	public String SerialPwd = "";

	public String PrivateKey = "";

	public long SeqId = 0;

	public String AddSerial = "";

	public String Mobiles = "";

	public String[] Mobile;

	public String SmsContent = "";

	public String SrcCharset = "";
	
	/**
	 * objectTobyte sends this text as the sequence instead of the inherited Seq_ID. It has no
	 * initial value, so it stays null until set.
	 */
	public String sendsmsidString;
	
	/**
	 * 字节转化为对象
	 * 
	 * @param Content
	 */
	@Override
	public void byteToObject(String Content) {

		// 按“,”分割传入报文

		String[] datas = Content.split(",");

		this.SoftwareSerialNo = datas[0];

		// The second part holds either a send time or a priority. Text longer than two characters
		// becomes SendTime; otherwise it is parsed as SmsPriority, so "3" gives 3 and a short
		// non-numeric value throws NumberFormatException.
		if (datas[1].length() > 2) {

			this.SendTime = datas[1].trim() == "" ? null : datas[1].trim();
		} else {
			this.SmsPriority = Integer.parseInt(datas[1]);
		}

		this.SerialPwd = datas[2];

		// The fourth part must parse as a long. The fifth to eighth parts fill AddSerial,
		// SrcCharset, Mobiles and SmsContent, so fewer than eight parts throws.
		this.SeqId = Long.parseLong(datas[3]);
		this.AddSerial = datas[4];
		this.SrcCharset = datas[5];
		
		// Mobile numbers arrive separated by dots, which stay inside one part when the line is
		// split on commas. The dots become commas here, so "139.138" becomes "139,138".
		this.Mobiles = datas[6].replace(".", ",");
		this.SmsContent = datas[7];

		// 短信内容中含有逗号时，把被分割的剩余部分重新拼接
		String temp = "";
		// Message text may contain commas, so the parts from index 8 on are appended back with
		// commas. For example, datas[7]="hi" and datas[8]="there" give "hi,there". Because split
		// has no limit, trailing empty parts are dropped, so a message ending in commas loses
		// them.
		for (int j = 8; j < datas.length; j++) {
			if (j == 8) {
				temp = this.SmsContent;
			}
			temp += "," + datas[j];
		}

		if (temp != "") {
			this.SmsContent =temp;
		}
	}

	/**
	 * 将对象转化为二进制
	 */
	@Override
	public void objectTobyte() {
		try {
			StringBuffer sbBuffer = new StringBuffer();
			sbBuffer.append(this.SoftwareSerialNo.trim()).append(",");

			// With an empty SendTime the second field is the priority, capped at 5: 8 is sent as
			// 5, and 3 stays 3. Otherwise the untrimmed SendTime is sent in that position.
			if (this.SendTime.trim().equalsIgnoreCase("")) {
				sbBuffer.append(this.SmsPriority > 5 ? 5 : this.SmsPriority)
						.append(",");
			} else {
				sbBuffer.append(this.SendTime).append(",");
			}

			// SmsContent is the last field and is appended untrimmed, so any commas in it are sent
			// as written.
			sbBuffer.append(this.PrivateKey.trim()).append(",")
					.append(this.SeqId).append(",")
					.append(this.AddSerial.trim()).append(",")
					.append(this.SrcCharset.trim()).append(",")
					.append(this.Mobiles.trim()).append(",")
					.append(this.SmsContent);
			String message = sbBuffer.toString();

			sbBuffer = null;

			// A non-empty SendTime selects command code C003, otherwise C002. A null
			// sendsmsidString is turned into the text "null" by the string concatenation.
			if (!this.SendTime.trim().equalsIgnoreCase("")) {

				message = GetRequest.GetRequestMessage("SYNC", message, "C003",sendsmsidString + "", "SYNC@");
			} else {

				message = GetRequest.GetRequestMessage("SYNC", message, "C002",sendsmsidString + "", "SYNC@");
			}
			this.bitContent = message.getBytes();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public String toString() {
		return new StringBuilder().append("SoftwareSerialNo=").append(this.SoftwareSerialNo).append("\t").append("SmsPriority=").append(this.SmsPriority).append("\t").append("SendTime=").append(this.SendTime).append("\t")
		.append("SerialPwd=").append(this.SerialPwd).append("\t").append("PrivateKey=").append(this.PrivateKey).append("\t").append("SeqId=").append(this.SeqId).append("\t")
		.append("AddSerial=").append(this.AddSerial).append("\t").append("Mobiles=").append(this.Mobiles).append("\t").append("SmsContent=").append(this.SmsContent).append("\t")
		.append("SrcCharset=").append(this.SrcCharset).toString();
	}

}
