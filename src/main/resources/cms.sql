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
CREATE TABLE IF NOT EXISTS node (
	id INT PRIMARY KEY,
	parentId INT,
	siteId INT,
	code VARCHAR(64),
	name VARCHAR(128),
	iconUrl VARCHAR(255),
	type INT DEFAULT 0 NOT NULL,
	isFinalNode INT DEFAULT 0 NOT NULL,
	orderSeq INT DEFAULT 0 NOT NULL
);
CREATE TABLE IF NOT EXISTS content (
	contentId VARCHAR(64) PRIMARY KEY,
	titleCN VARCHAR(255),
	titleEN VARCHAR(255),
	serviceType INT DEFAULT 0 NOT NULL,
	iconType VARCHAR(64),
	starLevel INT,
	rating INT,
	viewPoint VARCHAR(4000),
	version INT,
	updatedAt TIMESTAMP,
	createdAt TIMESTAMP,
	publishedAt TIMESTAMP,
	providerID VARCHAR(64),
	keyWord VARCHAR(255),
	tag VARCHAR(255),
	language VARCHAR(32),
	seriesType INT,
	category VARCHAR(64),
	directoryID INT,
	copyRight VARCHAR(255),
	sourceCMSP VARCHAR(64)
);
CREATE TABLE IF NOT EXISTS node_content (
	nodeId INT NOT NULL,
	contentId VARCHAR(64) NOT NULL,
	orderSeq INT DEFAULT 0 NOT NULL,
	recommended BOOLEAN DEFAULT FALSE NOT NULL,
	PRIMARY KEY (nodeId, contentId)
);
CREATE TABLE IF NOT EXISTS sub_content (
	subContentId VARCHAR(64) PRIMARY KEY,
	contentId VARCHAR(64) NOT NULL,
	title VARCHAR(255),
	setNO INT,
	attrName VARCHAR(64),
	subContentType INT,
	fileSize INT,
	playUrl VARCHAR(255),
	fileFormat VARCHAR(32),
	fileExtension VARCHAR(16),
	dlFlag INT,
	drmType INT,
	language VARCHAR(32),
	publishedAt TIMESTAMP,
	publishArea VARCHAR(64),
	publishCompany VARCHAR(128),
	srcFlag INT,
	updatedAt TIMESTAMP,
	createdAt TIMESTAMP
);
CREATE TABLE IF NOT EXISTS tv_program (
	channelId VARCHAR(64) NOT NULL,
	programName VARCHAR(255),
	startTime TIMESTAMP NOT NULL,
	endTime TIMESTAMP NOT NULL
);
CREATE TABLE IF NOT EXISTS weather (
	areaId VARCHAR(16) NOT NULL,
	weatherDate DATE NOT NULL,
	weather VARCHAR(64),
	minTemperature INT,
	maxTemperature INT
);
CREATE TABLE IF NOT EXISTS ext_app_config (
	id VARCHAR(64) PRIMARY KEY,
	nodeId INT,
	appName VARCHAR(64),
	appVersion VARCHAR(32),
	OS VARCHAR(32),
	OSVersion VARCHAR(32),
	appRuntime VARCHAR(32),
	appRuntimeVersion VARCHAR(32),
	invokeBy VARCHAR(16),
	invokeInfo VARCHAR(255),
	installerRemoteUrl VARCHAR(255),
	installerLocalUrl VARCHAR(255),
	machineUid VARCHAR(64),
	extentionKey1 VARCHAR(64),
	extentionValue1 VARCHAR(255),
	extentionKey2 VARCHAR(64),
	extentionValue2 VARCHAR(255),
	extentionKey3 VARCHAR(64),
	extentionValue3 VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS site_favorite (
	id INT PRIMARY KEY,
	siteId INT NOT NULL,
	favorItemId VARCHAR(64),
	favorItemName VARCHAR(128),
	favorItemType VARCHAR(32),
	orderSeq INT DEFAULT 0 NOT NULL
);
