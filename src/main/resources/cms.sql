CREATE TABLE IF NOT EXISTS client_version (
	clientType VARCHAR(32) NOT NULL,
	version VARCHAR(32) NOT NULL,
	upgradeUrl VARCHAR(255),
	forceUpdate BOOLEAN DEFAULT FALSE NOT NULL,
	PRIMARY KEY (clientType, version)
);
CREATE TABLE IF NOT EXISTS template (
	id INT PRIMARY KEY,
	name VARCHAR(64),
	domain VARCHAR(64),
	portalType VARCHAR(32)
);
CREATE TABLE IF NOT EXISTS site (
	id INT PRIMARY KEY,
	name VARCHAR(64),
	portalType VARCHAR(32),
	templateId INT
);
CREATE TABLE IF NOT EXISTS site_area (
	siteId INT NOT NULL,
	areaCode VARCHAR(16) NOT NULL,
	cityCode VARCHAR(16)
);
CREATE TABLE IF NOT EXISTS affiche (
	id INT PRIMARY KEY,
	siteId INT NOT NULL,
	title VARCHAR(255),
	content VARCHAR(4000),
	publishedAt TIMESTAMP
);
