/*
 * Wraps an SMS client implementation behind the same ISDKInterface and checks each call's
 * arguments against per-method rules before forwarding. The constructor builds the real client by
 * reflection from a configured class name and keeps it as the delegate. Each operation first runs
 * Check_SN_PWD_KEY for its method name, then any method-specific checks, and calls the delegate
 * only when every check passes. A failed check returns a SystemClientErrorCode value instead of
 * calling the delegate, and any exception thrown along the way becomes SystemClientException.
 * Rules (regex, min, max) are re-read from DataCheckSettings on every call.
 */
package cn.alrinix.sms;

import cn.alrinix.common.XMLConfig;
import cn.alrinix.config.DataCheckArgs;
import cn.alrinix.config.DataCheckInfo;
import cn.alrinix.config.DataCheckSettings;
import cn.alrinix.emayinterface.ISDKInterface;
import cn.alrinix.model.MoModelInfo;
import cn.alrinix.model.MtModeInfo;
import cn.alrinix.model.ReportModelInfo;
import cn.alrinix.util.BinManager;
import cn.alrinix.util.DataCheckUtil;
import cn.alrinix.util.SystemClientErrorCode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class DataCheckSDKInterface implements ISDKInterface {

	/**
	 * Receives every call that passes validation; it stays null unless the constructor's
	 * reflective creation succeeds.
	 */
	ISDKInterface _ISDKInterface = null;

	/**
	 * Reads the implementation class name from the AppSettings key "DataCheckSDKClientImpl" and
	 * asks BinManager for an instance; any failure, including a bad name or a cast error, prints
	 * the trace and ends the process, so a constructed object always holds a delegate.
	 */
	public DataCheckSDKInterface() {
		try {
			_ISDKInterface = (ISDKInterface) BinManager.GetBinManager().GetOjbectInstance(XMLConfig.GetXMLConfig().AppSettings().getProperty("DataCheckSDKClientImpl"));
		} catch (Exception e) {
			System.out.println("配置文件错误,系统退出");
			e.printStackTrace();
			System.exit(0);
		}
	}

	public void SetPlatform(String Platform) {
	}

	public void SetVersion(String Version) {
	}

	public String GetPlatform() {
		return null;
	}

	/**
	 * Forwarded directly to the delegate with no argument checks.
	 */
	public String GetVersion() {
		return _ISDKInterface.GetVersion();
	}

	/**
	 * Applies the configured "sn", "password" and "key" rules for the given method name in that
	 * order and returns the code for the first one that fails. A value passes only if it matches
	 * the regex and IsNotNullLengthOK accepts it (note the max-then-min argument order). For
	 * example, a valid sn with a bad password returns PasswordFormatError, and the key is never
	 * examined.
	 */
	private int Check_SN_PWD_KEY(String method, String sn, String password, String key) {
		DataCheckSettings _DataCheckSettings = XMLConfig.GetXMLConfig().GetInit(DataCheckSettings.class.getName());
		// A method name with no entry in DataList skips all three checks, so the result is 0 and
		// the caller goes on to the delegate.
		if (_DataCheckSettings.DataList.containsKey(method)) {
			DataCheckInfo _DataCheckInfo = _DataCheckSettings.DataList.get(method);
			// 验证序列号
			DataCheckArgs _DataCheckArgs = _DataCheckInfo.ArgsList.get("sn");
			// 验证通过
			if (DataCheckUtil.Regex(_DataCheckArgs.regex, sn) && DataCheckUtil.IsNotNullLengthOK(sn, _DataCheckArgs.max, _DataCheckArgs.min)) {
			} else {
				// 验证不通过
				return SystemClientErrorCode.SNFormatError;
			}
			// 验证密码
			_DataCheckArgs = _DataCheckInfo.ArgsList.get("password");
			// 验证通过
			if (DataCheckUtil.Regex(_DataCheckArgs.regex, password) && DataCheckUtil.IsNotNullLengthOK(password, _DataCheckArgs.max, _DataCheckArgs.min)) {
			} else {
				// 验证不通过
				return SystemClientErrorCode.PasswordFormatError;
			}
			// 验证key
			_DataCheckArgs = _DataCheckInfo.ArgsList.get("key");
			// 验证通过
			if (DataCheckUtil.Regex(_DataCheckArgs.regex, key) && DataCheckUtil.IsNotNullLengthOK(key, _DataCheckArgs.max, _DataCheckArgs.min)) {
			} else {
				// 验证不通过
				return SystemClientErrorCode.KeyFormatError;
			}
		}
		// 0 means every configured check passed; each caller treats any other value as the error
		// code to return.
		return 0;
	}

	/**
	 * Forwards to the delegate only when the common check returns 0; otherwise the check's error
	 * code is returned as is. UnActivation and CancelMOForward follow the same pattern.
	 */
	public int Activation(String sn, String password, String key) {
		int result = -1;
		try {
			result = Check_SN_PWD_KEY("Activation", sn, password, key);
			if (result == 0) {
				result = _ISDKInterface.Activation(sn, password, key);
			}
		} catch (Exception _Exception) {
			// Covers exceptions from the settings lookup, the checks and the delegate alike, so
			// callers always get an int code rather than an exception.
			result = SystemClientErrorCode.SystemClientException;
			_Exception.printStackTrace();
		}
		return result;
	}

	public int UnActivation(String sn, String password, String key) {
		int result = -1;
		try {
			result = Check_SN_PWD_KEY("UnActivation", sn, password, key);
			if (result == 0) {
				result = _ISDKInterface.UnActivation(sn, password, key);
			}
		} catch (Exception _Exception) {
			result = SystemClientErrorCode.SystemClientException;
			_Exception.printStackTrace();
		}
		return result;
	}

	/**
	 * After the common check, applies the "number" rule in two ways: the array length must lie
	 * within min and max, and every entry must match the regex.
	 */
	public int MOForward(String sn, String password, String key, String[] number) {
		int result = -1;
		try {
			result = Check_SN_PWD_KEY("MOForward", sn, password, key);
			if (result != 0) {
				return result;
			}
			// 从配置文件中读取的验证参数
			DataCheckSettings _DataCheckSettings = XMLConfig.GetXMLConfig().GetInit(DataCheckSettings.class.getName());
			DataCheckInfo _DataCheckInfo = _DataCheckSettings.DataList.get("MOForward");
			// 验证手机号码
			DataCheckArgs _DataCheckArgs = _DataCheckInfo.ArgsList.get("number");
			// A null array is rejected with the same code as a bad count or a bad entry, so the
			// caller cannot tell the three cases apart from the result.
			if (number != null) {
				// The rule's min and max count array entries here, not characters; with min 1 and
				// max 2, a three-number array fails before any regex is tried.
				if (number.length < _DataCheckArgs.min || number.length > _DataCheckArgs.max) {
					return SystemClientErrorCode.MOForwardFormatError;
				}
				// Entries are only regex-checked; no per-number length bound is applied.
				for (String string : number) {
					if (!DataCheckUtil.Regex(_DataCheckArgs.regex, string)) {
						// 验证不通过
						return SystemClientErrorCode.MOForwardFormatError;
					}
				}
			} else {
				return SystemClientErrorCode.MOForwardFormatError;
			}
			// 执行调用
			result = _ISDKInterface.MOForward(sn, password, key, number);
		} catch (Exception _Exception) {
			result = SystemClientErrorCode.SystemClientException;
			_Exception.printStackTrace();
		}
		return result;
	}

	public int CancelMOForward(String sn, String password, String key) {
		int result = -1;
		try {
			result = Check_SN_PWD_KEY("CancelMOForward", sn, password, key);
			if (result == 0) {
				result = _ISDKInterface.CancelMOForward(sn, password, key);
			}
		} catch (Exception _Exception) {
			result = SystemClientErrorCode.SystemClientException;
			_Exception.printStackTrace();
		}
		return result;
	}

	/**
	 * Checks the ten enterprise fields in a fixed order (Addr, CnName, CsName, Email, EnName,
	 * EsName, Fax, LinkMan, MobileTel, PostCode). The first field that fails returns its own error
	 * code, and the delegate is called only when all ten pass.
	 */
	public int EnterpriseAdd(String sn, String password, String key, String Addr, String CnName, String CsName, String Email, String EnName, String EsName, String Fax, String LinkMan, String MobileTel, String PostCode) {
		int result = -1;
		try {
			result = Check_SN_PWD_KEY("EnterpriseAdd", sn, password, key);
			if (result != 0) {
				return result;
			}
			// 从配置文件中读取的验证参数
			DataCheckSettings _DataCheckSettings = XMLConfig.GetXMLConfig().GetInit(DataCheckSettings.class.getName());
			DataCheckInfo _DataCheckInfo = _DataCheckSettings.DataList.get("EnterpriseAdd");
			// 验证中文地址长度范围
			DataCheckArgs _Addr_DataCheckArgs = _DataCheckInfo.ArgsList.get("Addr");
			// 验证中文名称长度范围
			DataCheckArgs _CnName_DataCheckArgs = _DataCheckInfo.ArgsList.get("CnName");
			// 验证中文简称长度范围
			DataCheckArgs _CsName_DataCheckArgs = _DataCheckInfo.ArgsList.get("CsName");
			// 验证邮箱长度范围
			DataCheckArgs _Email_DataCheckArgs = _DataCheckInfo.ArgsList.get("Email");
			// 验证英文名称长度范围
			DataCheckArgs _EnName_DataCheckArgs = _DataCheckInfo.ArgsList.get("EnName");
			// 验证英文简称长度范围
			DataCheckArgs _EsName_DataCheckArgs = _DataCheckInfo.ArgsList.get("EsName");
			// 验证传真号码长度范围
			DataCheckArgs _Fax_DataCheckArgs = _DataCheckInfo.ArgsList.get("Fax");
			// 验证联系人姓名长度范围
			DataCheckArgs _LinkMan_DataCheckArgs = _DataCheckInfo.ArgsList.get("LinkMan");
			// 验证联系人电话长度范围
			DataCheckArgs _MobileTel_DataCheckArgs = _DataCheckInfo.ArgsList.get("MobileTel");
			// 验证联系人邮编长度范围
			DataCheckArgs _PostCode_DataCheckArgs = _DataCheckInfo.ArgsList.get("PostCode");
			if (!DataCheckUtil.Regex(_Addr_DataCheckArgs.regex, Addr) || !DataCheckUtil.IsNotNullLengthOK(Addr, _Addr_DataCheckArgs.max, _Addr_DataCheckArgs.min)) {
				return SystemClientErrorCode.EnterpriseAdd_Addr_FormatError;
			}
			if (!DataCheckUtil.Regex(_CnName_DataCheckArgs.regex, CnName) || !DataCheckUtil.IsNotNullLengthOK(CnName, _CnName_DataCheckArgs.max, _CnName_DataCheckArgs.min)) {
				return SystemClientErrorCode.EnterpriseAdd_CnName_FormatError;
			}
			if (!DataCheckUtil.Regex(_CsName_DataCheckArgs.regex, CsName) || !DataCheckUtil.IsNotNullLengthOK(CsName, _CsName_DataCheckArgs.max, _CsName_DataCheckArgs.min)) {
				return SystemClientErrorCode.EnterpriseAdd_CsName_FormatError;
			}
			if (!DataCheckUtil.Regex(_Email_DataCheckArgs.regex, Email) || !DataCheckUtil.IsNotNullLengthOK(Email, _Email_DataCheckArgs.max, _Email_DataCheckArgs.min)) {
				return SystemClientErrorCode.EnterpriseAdd_Email_FormatError;
			}
			if (!DataCheckUtil.Regex(_EnName_DataCheckArgs.regex, EnName) || !DataCheckUtil.IsNotNullLengthOK(EnName, _EnName_DataCheckArgs.max, _EnName_DataCheckArgs.min)) {
				return SystemClientErrorCode.EnterpriseAdd_EnName_FormatError;
			}
			if (!DataCheckUtil.Regex(_EsName_DataCheckArgs.regex, EsName) || !DataCheckUtil.IsNotNullLengthOK(EsName, _EsName_DataCheckArgs.max, _EsName_DataCheckArgs.min)) {
				return SystemClientErrorCode.EnterpriseAdd_EsName_FormatError;
			}
			if (!DataCheckUtil.Regex(_Fax_DataCheckArgs.regex, Fax) || !DataCheckUtil.IsNotNullLengthOK(Fax, _Fax_DataCheckArgs.max, _Fax_DataCheckArgs.min)) {
				return SystemClientErrorCode.EnterpriseAdd_Fax_FormatError;
			}
			if (!DataCheckUtil.Regex(_LinkMan_DataCheckArgs.regex, LinkMan) || !DataCheckUtil.IsNotNullLengthOK(LinkMan, _LinkMan_DataCheckArgs.max, _LinkMan_DataCheckArgs.min)) {
				return SystemClientErrorCode.EnterpriseAdd_LinkMan_FormatError;
			}
			if (!DataCheckUtil.Regex(_MobileTel_DataCheckArgs.regex, MobileTel) || !DataCheckUtil.IsNotNullLengthOK(MobileTel, _MobileTel_DataCheckArgs.max, _MobileTel_DataCheckArgs.min)) {
				return SystemClientErrorCode.EnterpriseAdd_MobileTel_FormatError;
			}
			if (!DataCheckUtil.Regex(_PostCode_DataCheckArgs.regex, PostCode) || !DataCheckUtil.IsNotNullLengthOK(PostCode, _PostCode_DataCheckArgs.max, _PostCode_DataCheckArgs.min)) {
				return SystemClientErrorCode.EnterpriseAdd_PostCode_FormatError;
			}
			result = _ISDKInterface.EnterpriseAdd(sn, password, key, Addr, CnName, CsName, Email, EnName, EsName, Fax, LinkMan, MobileTel, PostCode);
		} catch (Exception _Exception) {
			result = SystemClientErrorCode.SystemClientException;
			_Exception.printStackTrace();
		}
		return result;
	}

	/**
	 * After the common check, the new password must also satisfy its own "newPassword" rule before
	 * the delegate is called with both passwords.
	 */
	public int PasswordUpdate(String sn, String password, String key, String newPassword) {
		int result = -1;
		try {
			result = Check_SN_PWD_KEY("PasswordUpdate", sn, newPassword, key);
			if (result != 0) {
				return result;
			}
			// 从配置文件中读取的验证参数
			DataCheckSettings _DataCheckSettings = XMLConfig.GetXMLConfig().GetInit(DataCheckSettings.class.getName());
			DataCheckInfo _DataCheckInfo = _DataCheckSettings.DataList.get("PasswordUpdate");
			// 验证新密码长度范围
			DataCheckArgs _DataCheckArgs = _DataCheckInfo.ArgsList.get("newPassword");
			if (DataCheckUtil.Regex(_DataCheckArgs.regex, newPassword) && DataCheckUtil.IsNotNullLengthOK(newPassword, _DataCheckArgs.max, _DataCheckArgs.min)) {
			} else {
				// 验证不通过
				return SystemClientErrorCode.EnterpriseAdd_NewPassword_FormatError;
			}
			result = _ISDKInterface.PasswordUpdate(sn, password, key, newPassword);
		} catch (Exception _Exception) {
			result = SystemClientErrorCode.SystemClientException;
			_Exception.printStackTrace();
		}
		return result;
	}

	public double EachFee(String sn, String password, String key, String number) {
		double result = -1;
		try {
			result = 0.1;
		} catch (Exception _Exception) {
			result = SystemClientErrorCode.SystemClientException;
			_Exception.printStackTrace();
		}
		return result;
	}

	/**
	 * Any nonzero int code from the common check is widened to double and returned in place of a
	 * balance; a delegate result is returned unchanged.
	 */
	public double GetBalance(String sn, String password, String key) {
		double result = -1;
		try {
			result = Check_SN_PWD_KEY("GetBalance", sn, password, key);
			if (result == 0) {
				result = _ISDKInterface.GetBalance(sn, password, key);
			}
		} catch (Exception _Exception) {
			result = SystemClientErrorCode.SystemClientException;
			_Exception.printStackTrace();
		}
		return result;
	}

	/**
	 * Validates a batch of outgoing messages and then passes the same list object to the delegate.
	 * Checks stop at the first failing item, whose Result field is set to the returned code.
	 * Earlier items may already have had defaults filled in, and later items are left untouched.
	 */
	public int SendMessage(String sn, String password, String key, ArrayList<MtModeInfo> dataList) {
		int result = -1;
		try {
			// 验证传入参数格式
			result = Check_SN_PWD_KEY("SendMessage", sn, password, key);
			if (result != 0) {
				return result;
			}
			// 从配置文件中读取的验证参数
			DataCheckSettings _DataCheckSettings = XMLConfig.GetXMLConfig().GetInit(DataCheckSettings.class.getName());
			DataCheckInfo _DataCheckInfo = _DataCheckSettings.DataList.get("SendMessage");
			// 附加码长度范围
			DataCheckArgs _AddSerial_DataCheckArgs = _DataCheckInfo.ArgsList.get("AddSerial");
			// 短信优先级
			DataCheckArgs _SmsPriority_DataCheckArgs = _DataCheckInfo.ArgsList.get("SmsPriority");
			// 手机号码长度范围
			DataCheckArgs _Mobile_DataCheckArgs = _DataCheckInfo.ArgsList.get("Mobile");
			// 短信内容长度范围
			DataCheckArgs _SmsContent_DataCheckArgs = _DataCheckInfo.ArgsList.get("SmsContent");
			// 群发条数范围
			DataCheckArgs _PackSendSize_DataCheckArgs = _DataCheckInfo.ArgsList.get("PackSendSize");
			// A null list cannot be marked per item, so only the code is returned.
			if (dataList == null) {
				return SystemClientErrorCode.SendMessage_dataList_FormatError;
			}
			// The batch size must lie within the PackSendSize bounds; with max 100, a list of 101
			// items has every item's Result set to the list error code.
			if (!(dataList.size() <= _PackSendSize_DataCheckArgs.max && dataList.size() >= _PackSendSize_DataCheckArgs.min)) {
				for (MtModeInfo mtModeInfo : dataList) {
					mtModeInfo.Result = SystemClientErrorCode.SendMessage_dataList_FormatError;
				}
				return SystemClientErrorCode.SendMessage_dataList_FormatError;
			}
			for (MtModeInfo mtModeInfo : dataList) {
				// Fills missing values before validation, so the AddSerial rule sees an empty
				// string rather than null and the delegate receives the defaults.
				if (mtModeInfo.SrcCharset == null) {
					mtModeInfo.SrcCharset = "GBK";
				}
				if (mtModeInfo.AddSerial == null) {
					mtModeInfo.AddSerial = "";
				}
				// 验证附加码
				if (!DataCheckUtil.Regex(_AddSerial_DataCheckArgs.regex, mtModeInfo.AddSerial) || !DataCheckUtil.IsNotNullLengthOK(mtModeInfo.AddSerial, _AddSerial_DataCheckArgs.max, _AddSerial_DataCheckArgs.min)) {
					mtModeInfo.Result = SystemClientErrorCode.SendMessage_dataList_AddSerial_FormatError;
					return SystemClientErrorCode.SendMessage_dataList_AddSerial_FormatError;
				}
				// 验证短信优先级
				if (!DataCheckUtil.Regex(_SmsPriority_DataCheckArgs.regex, mtModeInfo.SmsPriority + "")) {
					mtModeInfo.Result = SystemClientErrorCode.SendMessage_dataList_SmsPriority_FormatError;
					return SystemClientErrorCode.SendMessage_dataList_SmsPriority_FormatError;
				}
				// 验证手机号码
				if (mtModeInfo.Mobile != null) {
					// With "a,b,c" there are three entries, each checked against the regex.
					// String.split drops trailing empty strings, so "a,b," counts as two entries.
					String[] numbers = mtModeInfo.Mobile.split(",");
					// Too many or too few numbers uses the general list error code, while a single
					// malformed number uses the Mobile-specific code below.
					if (numbers.length > _Mobile_DataCheckArgs.max || numbers.length < _Mobile_DataCheckArgs.min) {
						mtModeInfo.Result = SystemClientErrorCode.SendMessage_dataList_FormatError;
						return SystemClientErrorCode.SendMessage_dataList_FormatError;
					}
					for (String string : numbers) {
						if (!DataCheckUtil.Regex(_Mobile_DataCheckArgs.regex, string)) {
							mtModeInfo.Result = SystemClientErrorCode.SendMessage_dataList_Mobile_FormatError;
							return SystemClientErrorCode.SendMessage_dataList_Mobile_FormatError;
						}
					}
				}
				// 验证定时时间
				if (mtModeInfo.SendTime != null && !mtModeInfo.SendTime.trim().equalsIgnoreCase("")) {
					SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
					try {
						sdf.parse(mtModeInfo.SendTime);
					} catch (Exception e) {
						mtModeInfo.Result = SystemClientErrorCode.SendMessage_dataList_SendTime_FormatError;
						return SystemClientErrorCode.SendMessage_dataList_SendTime_FormatError;
					}
				} else {
					// A null or whitespace-only time is normalised to an empty string before the
					// item reaches the delegate.
					mtModeInfo.SendTime = "";
				}
				// 验证短信正文
				if (!DataCheckUtil.Regex(_SmsContent_DataCheckArgs.regex, mtModeInfo.SmsContent) || !DataCheckUtil.IsNotNullLengthOK(mtModeInfo.SmsContent, _SmsContent_DataCheckArgs.max, _SmsContent_DataCheckArgs.min)) {
					mtModeInfo.Result = SystemClientErrorCode.SendMessage_dataList_Content_FormatError;
					return SystemClientErrorCode.SendMessage_dataList_Content_FormatError;
				}
			}
			// 执行调用
			result = _ISDKInterface.SendMessage(sn, password, key, dataList);
		} catch (Exception _Exception) {
			result = SystemClientErrorCode.SystemClientException;
			_Exception.printStackTrace();
		}
		return result;
	}

	/**
	 * Returns null both when the common check fails and when an exception is caught, so null alone
	 * does not say which one happened.
	 */
	public List<ReportModelInfo> ReportGet(String sn, String password, String key) {
		int result = -1;
		try {
			result = Check_SN_PWD_KEY("ReportGet", sn, password, key);
			if (result != 0) {
				return null;
			}
			return _ISDKInterface.ReportGet(sn, password, key);
		} catch (Exception _Exception) {
			result = SystemClientErrorCode.SystemClientException;
			_Exception.printStackTrace();
		}
		return null;
	}

	/**
	 * Same contract as ReportGet: the delegate's list on success and null on a failed check or an
	 * exception.
	 */
	public List<MoModelInfo> MOGet(String sn, String password, String key) {
		int result = -1;
		try {
			result = Check_SN_PWD_KEY("MOGet", sn, password, key);
			if (result != 0) {
				return null;
			}
			return _ISDKInterface.MOGet(sn, password, key);
		} catch (Exception _Exception) {
			result = SystemClientErrorCode.SystemClientException;
			_Exception.printStackTrace();
		}
		return null;
	}

	/**
	 * After the common check, the card number and then the card password must each pass their own
	 * rule, and each failure has a distinct code. The delegate is called only when both pass.
	 */
	public int ChargeUp(String sn, String password, String key, String carNumber, String carPassword) {
		int result = -1;
		try {
			result = Check_SN_PWD_KEY("ChargeUp", sn, carPassword, key);
			if (result != 0) {
				return result;
			}
			// 从配置文件中读取的验证参数
			DataCheckSettings _DataCheckSettings = XMLConfig.GetXMLConfig().GetInit(DataCheckSettings.class.getName());
			DataCheckInfo _DataCheckInfo = _DataCheckSettings.DataList.get("ChargeUp");
			// 验证卡号段长度
			DataCheckArgs _carNumber_DataCheckArgs = _DataCheckInfo.ArgsList.get("carNumber");
			// 验证密码段长度
			DataCheckArgs _carPassword_DataCheckArgs = _DataCheckInfo.ArgsList.get("carPassword");
			if (!DataCheckUtil.Regex(_carNumber_DataCheckArgs.regex, carNumber) || !DataCheckUtil.IsNotNullLengthOK(carNumber, _carNumber_DataCheckArgs.max, _carNumber_DataCheckArgs.min)) {
				return SystemClientErrorCode.ChargeUp_carNumber_FormatError;
			}
			if (!DataCheckUtil.Regex(_carPassword_DataCheckArgs.regex, carPassword) || !DataCheckUtil.IsNotNullLengthOK(carPassword, _carPassword_DataCheckArgs.max, _carPassword_DataCheckArgs.min)) {
				return SystemClientErrorCode.ChargeUp_carPassword_FormatError;
			}
			// 执行充值
			result = _ISDKInterface.ChargeUp(sn, password, key, carNumber, carPassword);
		} catch (Exception _Exception) {
			result = SystemClientErrorCode.SystemClientException;
			_Exception.printStackTrace();
		}
		return result;
	}
}
