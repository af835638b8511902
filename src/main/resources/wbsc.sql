CREATE TABLE IF NOT EXISTS role (
	name VARCHAR(64) PRIMARY KEY,
	description VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS user_role (
	userCode VARCHAR(32) NOT NULL,
	portalType VARCHAR(32) NOT NULL,
	roleName VARCHAR(64) NOT NULL,
	PRIMARY KEY (userCode, portalType, roleName)
);
