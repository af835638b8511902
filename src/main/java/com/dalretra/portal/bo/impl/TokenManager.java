/*
 * Issues and checks user signs without keeping any state: getUserToken appends an HMAC-SHA256 of
 * the user code, and getUserCode recomputes it to accept or reject a sign. check is the lenient
 * form, for services that also serve visitors who are not logged in. The key is read once in the
 * constructor and shared by all calls.
 */
package com.dalretra.portal.bo.impl;

import com.dalretra.portal.bo.PortalErrorCodes;
import com.dalretra.portal.bo.PortalServiceException;
import com.dalretra.portal.dto.UserMetaData;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.springframework.core.io.support.PropertiesLoaderUtils;

/**
 * 用户签名(userSign)：用户编码加上用密钥算出的校验值，服务器不保存签名，凭校验值验证。
 * 密钥取自portal.properties的token.key，同一配置下签发的签名处处可验证。
 */
public class TokenManager {
	private final SecretKeySpec key;

	public TokenManager() throws IOException {
		// If token.key is missing, secret is null and the constructor throws, so the bean cannot
		// be created.
		String secret = PropertiesLoaderUtils.loadAllProperties("portal.properties").getProperty("token.key");
		key = new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256");
	}

	public String getUserToken(UserMetaData user) {
		// The sign is "<userCode>.<check value>", where the check value is URL-safe Base64 without
		// padding.
		return user.getUserCode() + "." + checkValue(user.getUserCode());
	}

	/**
	 * 由用户签名得到用户编码
	 * @throws PortalServiceException 签名为空(未登入)为UNAUTHORIZED，校验不符为TOKEN_ILLEGAL
	 */
	public String getUserCode(String userSign) throws PortalServiceException {
		if (userSign == null || userSign.length() == 0) {
			throw new PortalServiceException(PortalErrorCodes.UNAUTHORIZED, "user not logged in");
		}
		// The last dot splits the two parts, so user codes may contain dots themselves; the check
		// value's Base64 alphabet has none.
		int dot = userSign.lastIndexOf('.');
		// dot <= 0 rejects a sign with no dot or with an empty user code. MessageDigest.isEqual
		// compares the whole check value rather than stopping at the first differing byte.
		if (dot <= 0 || !MessageDigest.isEqual(checkValue(userSign.substring(0, dot)).getBytes(StandardCharsets.UTF_8),
				userSign.substring(dot + 1).getBytes(StandardCharsets.UTF_8))) {
			throw new PortalServiceException(PortalErrorCodes.TOKEN_ILLEGAL, "illegal user sign");
		}
		return userSign.substring(0, dot);
	}

	/**
	 * 未登入也可用的服务：空签名放行，非法签名拒绝
	 */
	public void check(String userSign) throws PortalServiceException {
		if (userSign != null && userSign.length() > 0) {
			getUserCode(userSign);
		}
	}

	private String checkValue(String userCode) {
		try {
			// A new Mac is made per call, because a Mac instance holds state while it computes and
			// is not shared between threads.
			Mac mac = Mac.getInstance("HmacSHA256");
			mac.init(key);
			return Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(userCode.getBytes(StandardCharsets.UTF_8)));
		} catch (GeneralSecurityException e) {
			// Wraps the checked exception so that callers need not declare it.
			throw new IllegalStateException(e);
		}
	}
}
