-- Tables of schemas FD and FF, one per *TableDef class: names, types, lengths, NOT NULL and primary key as the TableDef says.
CREATE SCHEMA IF NOT EXISTS fd;
CREATE SCHEMA IF NOT EXISTS ff;

CREATE TABLE fd.account_provider (
	account_provider_id bigint NOT NULL,
	description varchar(400),
	is_active char(1) NOT NULL,
	is_readonly char(1) NOT NULL,
	name varchar(200) NOT NULL,
	type varchar(120) NOT NULL,
	vendor_name varchar(120) NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer NOT NULL,
	PRIMARY KEY (account_provider_id)
);

CREATE TABLE fd.application_stats (
	folder_id bigint NOT NULL,
	build_failed_cnt bigint NOT NULL,
	build_success_cnt bigint NOT NULL,
	build_success_pct integer NOT NULL,
	deploy_failed_cnt bigint NOT NULL,
	deploy_success_cnt bigint NOT NULL,
	deploy_success_pct integer NOT NULL,
	folder_name varchar(255) NOT NULL,
	project_cnt bigint NOT NULL,
	PRIMARY KEY (folder_id)
);

CREATE TABLE fd.attachment (
	attachment_id bigint NOT NULL,
	byte_size bigint,
	content bytea NOT NULL,
	filename varchar(100),
	mediatype varchar(100),
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer NOT NULL,
	PRIMARY KEY (attachment_id)
);

CREATE TABLE fd.blackout_window (
	blackout_window_id bigint NOT NULL,
	blackout_window_cron varchar(255),
	blackout_window_end timestamp,
	blackout_window_start timestamp,
	environment_id bigint NOT NULL,
	is_active char(1) NOT NULL,
	message varchar(255) NOT NULL,
	target_group_id bigint,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp,
	updated_by varchar(128),
	version_number integer,
	PRIMARY KEY (blackout_window_id)
);

CREATE TABLE fd.bw_history (
	bw_history_id bigint NOT NULL,
	bw_instance_end timestamp NOT NULL,
	bw_instance_start timestamp NOT NULL,
	ended_by varchar(128) NOT NULL,
	environment_id bigint NOT NULL,
	message varchar(255) NOT NULL,
	target_group_id bigint,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp,
	updated_by varchar(128),
	PRIMARY KEY (bw_history_id)
);

CREATE TABLE fd.cms (
	cms_id bigint NOT NULL,
	cms_config_id bigint,
	description varchar(250),
	implementation_class varchar(255),
	is_active char(1) NOT NULL,
	is_custom char(1) NOT NULL,
	name varchar(50) NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer NOT NULL,
	PRIMARY KEY (cms_id)
);

CREATE TABLE fd.cms_api_text (
	cms_api_text_id bigint NOT NULL,
	cms_api_text varchar(4000) NOT NULL,
	cms_id bigint NOT NULL,
	sequence_number integer NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (cms_api_text_id)
);

CREATE TABLE fd.cms_config (
	cms_config_id bigint NOT NULL,
	auto_create_req_for_approval char(1) NOT NULL,
	require_req_for_deployment char(1) NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer NOT NULL,
	PRIMARY KEY (cms_config_id)
);

CREATE TABLE fd.cms_config_field_metadata (
	cms_config_field_metadata_id bigint NOT NULL,
	cms_config_id bigint NOT NULL,
	cms_field_metadata_id bigint NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer NOT NULL,
	PRIMARY KEY (cms_config_field_metadata_id)
);

CREATE TABLE fd.cms_config_field_metadata_val (
	cms_cnfg_field_metadata_val_id bigint NOT NULL,
	cms_config_field_metadata_id bigint NOT NULL,
	cms_config_field_metadata_val varchar(4000),
	sequence_number integer NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer NOT NULL,
	PRIMARY KEY (cms_cnfg_field_metadata_val_id)
);

CREATE TABLE fd.cms_field_metadata (
	cms_field_metadata_id bigint NOT NULL,
	cms_id bigint NOT NULL,
	description varchar(500),
	display_name varchar(255),
	field_code varchar(255) NOT NULL,
	field_datatype varchar(50) NOT NULL,
	field_type varchar(20) NOT NULL,
	is_active char(1) NOT NULL,
	is_required char(1) NOT NULL,
	sequence_number integer NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer NOT NULL,
	PRIMARY KEY (cms_field_metadata_id)
);

CREATE TABLE fd.cms_ticket (
	cms_ticket_id bigint NOT NULL,
	cms_id bigint NOT NULL,
	instance_id bigint NOT NULL,
	ticket_description varchar(2000),
	ticket_number varchar(50) NOT NULL,
	ticket_type varchar(50),
	ticket_url varchar(2000),
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (cms_ticket_id)
);

CREATE TABLE fd.credential (
	credential_id bigint NOT NULL,
	credential_name varchar(255) NOT NULL,
	credential_scope varchar(50) NOT NULL,
	credential_store_id bigint NOT NULL,
	is_active char(1) NOT NULL,
	test_connection_type varchar(50),
	test_property_key_def_id_1 bigint,
	test_property_key_def_id_2 bigint,
	test_property_key_def_id_3 bigint,
	test_property_key_def_id_4 bigint,
	test_property_key_def_id_5 bigint,
	test_value_1 varchar(4000),
	test_value_2 varchar(4000),
	test_value_3 varchar(4000),
	test_value_4 varchar(4000),
	test_value_5 varchar(4000),
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (credential_id)
);

CREATE TABLE fd.credential_input (
	credential_input_id bigint NOT NULL,
	credential_id bigint NOT NULL,
	credential_store_input_def_id bigint NOT NULL,
	input_value varchar(4000),
	is_encrypted char(1) NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (credential_input_id)
);

CREATE TABLE fd.credential_store (
	credential_store_id bigint NOT NULL,
	credential_store_def_id bigint NOT NULL,
	credential_store_name varchar(255) NOT NULL,
	description varchar(255),
	is_active char(1) NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (credential_store_id)
);

CREATE TABLE fd.credential_store_api_text (
	credential_store_api_text_id bigint NOT NULL,
	credential_store_api_text varchar(4000) NOT NULL,
	credential_store_def_id bigint NOT NULL,
	sequence_number integer NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (credential_store_api_text_id)
);

CREATE TABLE fd.credential_store_def (
	credential_store_def_id bigint NOT NULL,
	credential_store_def_name varchar(255) NOT NULL,
	description varchar(255),
	implementation_class varchar(255),
	is_active char(1) NOT NULL,
	is_custom char(1) NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (credential_store_def_id)
);

CREATE TABLE fd.credential_store_input_def (
	credential_store_input_def_id bigint NOT NULL,
	credential_store_def_id bigint NOT NULL,
	default_value varchar(4000),
	description varchar(500),
	display_columns integer,
	display_name varchar(255),
	display_rows integer,
	input_datatype varchar(50) NOT NULL,
	input_name varchar(255) NOT NULL,
	is_active char(1) NOT NULL,
	is_encrypted char(1) NOT NULL,
	is_multiselect char(1) NOT NULL,
	is_required char(1) NOT NULL,
	length bigint,
	list_data varchar(4000),
	max_value bigint,
	min_value bigint,
	sort_number integer,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (credential_store_input_def_id)
);

CREATE TABLE fd.credential_store_prop_def (
	credential_store_prop_def_id bigint NOT NULL,
	credential_store_def_id bigint NOT NULL,
	default_value varchar(4000),
	description varchar(500),
	display_columns integer,
	display_name varchar(255),
	display_rows integer,
	is_active char(1) NOT NULL,
	is_encrypted char(1) NOT NULL,
	is_multiselect char(1) NOT NULL,
	is_required char(1) NOT NULL,
	length bigint,
	list_data varchar(4000),
	max_value bigint,
	min_value bigint,
	property_datatype varchar(50) NOT NULL,
	property_name varchar(255) NOT NULL,
	sort_number integer,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (credential_store_prop_def_id)
);

CREATE TABLE fd.credential_store_property (
	credential_store_property_id bigint NOT NULL,
	credential_store_id bigint NOT NULL,
	credential_store_prop_def_id bigint NOT NULL,
	is_encrypted char(1) NOT NULL,
	property_value varchar(4000),
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (credential_store_property_id)
);

CREATE TABLE fd.dashboard (
	dashboard_id bigint NOT NULL,
	description varchar(4000),
	is_custom varchar(1) NOT NULL,
	is_global varchar(1) NOT NULL,
	layout_data text NOT NULL,
	name varchar(255) NOT NULL,
	owner_id bigint NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (dashboard_id)
);

CREATE TABLE fd.data_load_track (
	data_load_track_id bigint NOT NULL,
	file_name varchar(255) NOT NULL,
	hash varchar(255) NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (data_load_track_id)
);

CREATE TABLE fd.deploy_approval (
	approval_id bigint NOT NULL,
	auto_create_ticket char(1),
	default_group_id bigint,
	environment_id bigint NOT NULL,
	external_system_id bigint,
	external_system_type varchar(5),
	folder_id bigint NOT NULL,
	instance_id bigint,
	is_active char(1) NOT NULL,
	is_applicable_for_release char(1) NOT NULL,
	is_external char(1) NOT NULL,
	workflow_type varchar(50),
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (approval_id)
);

CREATE TABLE fd.deploy_approval_group (
	approval_group_id bigint NOT NULL,
	approval_id bigint NOT NULL,
	group_id bigint NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (approval_group_id)
);

CREATE TABLE fd.deploy_approval_ticket_fld (
	deploy_approval_ticket_fld_id bigint NOT NULL,
	approval_id bigint NOT NULL,
	cms_field_metadata_id bigint NOT NULL,
	ticket_field_value text,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (deploy_approval_ticket_fld_id)
);

CREATE TABLE fd.deploy_window (
	window_id bigint NOT NULL,
	cron_expression varchar(255) NOT NULL,
	environment_id bigint NOT NULL,
	folder_id bigint NOT NULL,
	is_active char(1) NOT NULL,
	is_applicable_for_release char(1) NOT NULL,
	workflow_type varchar(50),
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (window_id)
);

CREATE TABLE fd.deploy_window_approval_group (
	window_approval_id bigint NOT NULL,
	group_id bigint NOT NULL,
	window_id bigint NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (window_approval_id)
);

CREATE TABLE fd.endpoint (
	endpoint_id bigint NOT NULL,
	base_directory varchar(4000) NOT NULL,
	connection_type varchar(50) NOT NULL,
	description varchar(255),
	disable_hostname_verification char(1),
	endpoint_address varchar(255) NOT NULL,
	endpoint_group varchar(50),
	endpoint_name varchar(50) NOT NULL,
	endpoint_port varchar(255),
	endpoint_source_script varchar(4000),
	endpoint_subgroup varchar(50),
	is_active char(1) NOT NULL,
	is_base_directory_expr char(1) NOT NULL,
	is_java_path_expr char(1) NOT NULL,
	java_path varchar(255),
	os_type varchar(50),
	passphrase varchar(255),
	passphrase_credential_id bigint,
	password varchar(255),
	password_credential_id bigint,
	private_key varchar(256),
	privilege_escalation varchar(50),
	privilege_escalation_syntax varchar(4000),
	run_as_user_name varchar(50),
	transfer_protocol varchar(50),
	user_name varchar(50),
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (endpoint_id)
);

CREATE TABLE fd.env_inst_endpoint (
	env_inst_endpoint_id bigint NOT NULL,
	endpoint_id bigint NOT NULL,
	env_inst_id bigint NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (env_inst_endpoint_id)
);

CREATE TABLE fd.env_inst_endpoint_rsc_type (
	env_inst_endpoint_id bigint NOT NULL,
	resource_type_id bigint NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (env_inst_endpoint_id, resource_type_id)
);

CREATE TABLE fd.environment (
	environment_id bigint NOT NULL,
	color varchar(50),
	description varchar(255),
	environment_code varchar(50) NOT NULL,
	environment_name varchar(50) NOT NULL,
	is_active char(1) NOT NULL,
	is_build_environment char(1) NOT NULL,
	is_production char(1),
	security_overridden char(1),
	sort_number integer NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (environment_id)
);

CREATE TABLE fd.environment_cms_config (
	environment_cms_config_id bigint NOT NULL,
	cms_config_id bigint NOT NULL,
	default_cms_config_id bigint NOT NULL,
	environment_id bigint NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer NOT NULL,
	PRIMARY KEY (environment_cms_config_id)
);

CREATE TABLE fd.environment_instance (
	env_inst_id bigint NOT NULL,
	environment_id bigint NOT NULL,
	instance_id bigint NOT NULL,
	is_active char(1) NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (env_inst_id)
);

CREATE TABLE fd.environment_its_config (
	environment_its_config_id bigint NOT NULL,
	buildnotifcommentpattern varchar(250),
	changeticketstatusonbuildto varchar(50),
	changeticketstatusondeployto varchar(50),
	deploynotifcommentpattern varchar(250),
	dochangeticketstatusonbuild char(1),
	dochangeticketstatusondeploy char(1),
	dontdeployuntil varchar(50),
	environment_id bigint NOT NULL,
	issuetrackingsystem_id bigint NOT NULL,
	is_active char(1) NOT NULL,
	notifyticketsonbuild char(1) NOT NULL,
	notifyticketsondeploy char(1) NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer NOT NULL,
	PRIMARY KEY (environment_its_config_id)
);

CREATE TABLE fd.event_listener (
	event_listener_id bigint NOT NULL,
	description varchar(255),
	event_listener_name varchar(255) NOT NULL,
	is_active char(1) NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (event_listener_id)
);

CREATE TABLE fd.event_listener_filter (
	event_listener_filter_id bigint NOT NULL,
	event_listener_id bigint NOT NULL,
	filter_text varchar(4000),
	sequence_number integer NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (event_listener_filter_id)
);

CREATE TABLE fd.event_listener_script (
	event_listener_script_id bigint NOT NULL,
	event_listener_id bigint NOT NULL,
	script_text varchar(4000) NOT NULL,
	sequence_number integer NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (event_listener_script_id)
);

CREATE TABLE fd.event_listener_type (
	event_listener_type_id bigint NOT NULL,
	event_listener_id bigint NOT NULL,
	event_type varchar(128) NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (event_listener_type_id)
);

CREATE TABLE fd.event_message (
	event_message_id bigint NOT NULL,
	actor varchar(100),
	event_type varchar(128) NOT NULL,
	object_name varchar(100),
	status varchar(50) NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (event_message_id)
);

CREATE TABLE fd.event_message_data (
	event_message_data_id bigint NOT NULL,
	event_message_id bigint NOT NULL,
	message_text varchar(4000) NOT NULL,
	sequence_number integer NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (event_message_data_id)
);

CREATE TABLE fd.event_message_listener (
	event_message_listener_id bigint NOT NULL,
	event_listener_id bigint NOT NULL,
	event_message_id bigint NOT NULL,
	message varchar(4000),
	status varchar(50) NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (event_message_listener_id)
);

CREATE TABLE fd.event_message_log (
	event_message_log_id bigint NOT NULL,
	event_message_listener_id bigint NOT NULL,
	log_date timestamp NOT NULL,
	log_level varchar(128) NOT NULL,
	log_message varchar(4000) NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (event_message_log_id)
);

CREATE TABLE fd.fd_bg_action (
	fd_bg_action_id bigint NOT NULL,
	action_class varchar(255) NOT NULL,
	field1 varchar(250),
	field2 varchar(250),
	field3 varchar(250),
	field4 varchar(250),
	field5 varchar(250),
	object_id bigint NOT NULL,
	object_type varchar(50) NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (fd_bg_action_id)
);

CREATE TABLE fd.fd_change_history (
	change_id bigint NOT NULL,
	attribute_name varchar(255),
	change_by varchar(128) NOT NULL,
	change_on timestamp NOT NULL,
	change_type varchar(50),
	new_value varchar(4000),
	object_id bigint NOT NULL,
	object_name varchar(255),
	object_type varchar(50) NOT NULL,
	old_value varchar(4000),
	PRIMARY KEY (change_id)
);

CREATE TABLE fd.fd_flexdeploy_version (
	ce_install_location varchar(1000),
	version varchar(50) NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer
);

CREATE TABLE fd.fd_group (
	group_id bigint NOT NULL,
	description varchar(255),
	group_name varchar(50) NOT NULL,
	is_active char(1) NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (group_id)
);

CREATE TABLE fd.fd_group_permission (
	group_id bigint NOT NULL,
	permission_id bigint NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (group_id, permission_id)
);

CREATE TABLE fd.fd_oauth_token (
	fd_oauth_token_id bigint NOT NULL,
	expiration timestamp,
	fd_oauth_client_id varchar(100),
	fd_oauth_token_content varchar(4000) NOT NULL,
	fd_oauth_token_provider varchar(50) NOT NULL,
	is_encrypted char(1) NOT NULL,
	token_type varchar(50) NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (fd_oauth_token_id)
);

CREATE TABLE fd.fd_permission (
	permission_id bigint NOT NULL,
	action_type varchar(50),
	object_id bigint,
	object_type varchar(50) NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (permission_id)
);

CREATE TABLE fd.fd_realm (
	realm_id bigint NOT NULL,
	attribute1 varchar(4000),
	attribute10 varchar(4000),
	attribute2 varchar(4000),
	attribute3 varchar(4000),
	attribute4 varchar(4000),
	attribute5 varchar(4000),
	attribute6 varchar(4000),
	attribute7 varchar(4000),
	attribute8 varchar(4000),
	attribute9 varchar(4000),
	description varchar(255),
	is_active char(1) NOT NULL,
	realm_class varchar(255) NOT NULL,
	realm_index integer NOT NULL,
	realm_name varchar(50) NOT NULL,
	sec_attribute1 varchar(4000),
	sec_attribute2 varchar(4000),
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (realm_id)
);

CREATE TABLE fd.fd_realm_group (
	realm_group_id bigint NOT NULL,
	group_name varchar(4000) NOT NULL,
	realm_id bigint NOT NULL,
	PRIMARY KEY (realm_group_id)
);

CREATE TABLE fd.fd_realm_group_map (
	realm_group_id bigint NOT NULL,
	fd_group_id bigint NOT NULL,
	PRIMARY KEY (realm_group_id, fd_group_id)
);

CREATE TABLE fd.fd_user (
	user_id bigint NOT NULL,
	email varchar(255) NOT NULL,
	first_name varchar(255) NOT NULL,
	is_active char(1) NOT NULL,
	last_login_failed_on timestamp,
	last_login_on timestamp,
	last_name varchar(255) NOT NULL,
	local_user char(1) NOT NULL,
	login_failed_attempts integer,
	password varchar(255) NOT NULL,
	user_name varchar(128) NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (user_id)
);

CREATE TABLE fd.fd_user_attr_def (
	fd_user_attr_def_id bigint NOT NULL,
	default_value varchar(1024),
	fd_user_attr_datatype varchar(50) NOT NULL,
	fd_user_attr_group varchar(255) NOT NULL,
	fd_user_attr_name varchar(50) NOT NULL,
	fd_user_attr_subtype varchar(50),
	fd_user_attr_validations varchar(2000),
	fd_user_attr_val_err_msg varchar(1024),
	is_active char(1) NOT NULL,
	is_encrypted char(1) NOT NULL,
	is_visible char(1) NOT NULL,
	ui_attr_hint varchar(255) NOT NULL,
	ui_attr_name varchar(255) NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (fd_user_attr_def_id)
);

CREATE TABLE fd.fd_user_attribute (
	fd_user_attribute_id bigint NOT NULL,
	attribute_value varchar(1024),
	fd_user_attr_def_id bigint NOT NULL,
	user_id bigint NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (fd_user_attribute_id)
);

CREATE TABLE fd.fd_user_ext_group (
	user_id bigint NOT NULL,
	group_id bigint NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (user_id, group_id)
);

CREATE TABLE fd.fd_user_group (
	user_id bigint NOT NULL,
	group_id bigint NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (user_id, group_id)
);

CREATE TABLE fd.fd_user_preference (
	user_id bigint NOT NULL,
	fd_user_pref_key varchar(255) NOT NULL,
	fd_user_pref_datatype varchar(50),
	fd_user_pref_value text,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (user_id, fd_user_pref_key)
);

CREATE TABLE fd.fd_user_token (
	fd_user_token_id bigint NOT NULL,
	is_active char(1) NOT NULL,
	last_accessed_on timestamp,
	last_accessed_origin varchar(4000),
	token_expiration_date timestamp,
	token_hash varchar(255) NOT NULL,
	token_name varchar(255) NOT NULL,
	user_id bigint NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (fd_user_token_id)
);

CREATE TABLE fd.fdsap_change_request (
	change_request_id bigint NOT NULL,
	change_request_name varchar(50),
	change_request_number varchar(50) NOT NULL,
	created_date_time timestamp NOT NULL,
	description varchar(255),
	project_id bigint,
	status varchar(50) NOT NULL,
	type varchar(50) NOT NULL,
	updated_date_time timestamp NOT NULL,
	users varchar(50) NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (change_request_id)
);

CREATE TABLE fd.fdsap_task (
	task_id bigint NOT NULL,
	comments varchar(255),
	created_date_time timestamp NOT NULL,
	description varchar(255),
	parent_id bigint NOT NULL,
	parent_type varchar(50) NOT NULL,
	status varchar(50) NOT NULL,
	task_name varchar(50),
	task_number varchar(50) NOT NULL,
	updated_date_time timestamp NOT NULL,
	users varchar(50) NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (task_id)
);

CREATE TABLE fd.fdsap_task_object (
	task_object_id bigint NOT NULL,
	project_object_id bigint NOT NULL,
	task_id bigint NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (task_object_id)
);

CREATE TABLE fd.flex_field_metadata (
	flex_field_metadata_id bigint NOT NULL,
	code varchar(255),
	column_name varchar(255) NOT NULL,
	datatype varchar(255),
	default_value text,
	description varchar(255),
	display_columns integer,
	display_name varchar(255),
	display_rows integer,
	is_active char(1) NOT NULL,
	is_required char(1) NOT NULL,
	is_visible char(1) NOT NULL,
	length bigint,
	list_data text,
	max_value bigint,
	min_value bigint,
	object_name varchar(255) NOT NULL,
	sub_datatype varchar(50),
	validator1 text,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (flex_field_metadata_id)
);

CREATE TABLE fd.flx_work_item (
	flx_work_item_id bigint NOT NULL,
	assignee bigint,
	description text,
	status bigint NOT NULL,
	title varchar(250) NOT NULL,
	type varchar(50) NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (flx_work_item_id)
);

CREATE TABLE fd.flx_work_item_attachment (
	attachment_id bigint NOT NULL,
	flx_work_item_id bigint NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (attachment_id, flx_work_item_id)
);

CREATE TABLE fd.flx_work_item_comment (
	flx_work_item_comment_id bigint NOT NULL,
	comment_text text NOT NULL,
	flx_work_item_id bigint NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (flx_work_item_comment_id)
);

CREATE TABLE fd.flx_work_item_field_data (
	flx_work_item_field_data_id bigint NOT NULL,
	field_data_large text,
	field_data_small varchar(4000),
	flx_work_item_id bigint NOT NULL,
	property_definition_id bigint NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (flx_work_item_field_data_id)
);

CREATE TABLE fd.flx_work_item_status (
	status_id bigint NOT NULL,
	description varchar(250),
	is_active char(1) NOT NULL,
	name varchar(50) NOT NULL,
	sort_number integer NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (status_id)
);

CREATE TABLE fd.flx_work_item_type (
	code varchar(50) NOT NULL,
	color varchar(100),
	description varchar(4000),
	icon_link varchar(4000) NOT NULL,
	is_active char(1) NOT NULL,
	name varchar(250) NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (code)
);

CREATE TABLE fd.flx_work_item_type_field (
	work_item_type_code varchar(50) NOT NULL,
	property_definition_id bigint NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (work_item_type_code, property_definition_id)
);

CREATE TABLE fd.folder (
	folder_id bigint NOT NULL,
	approval_overridden char(1),
	description varchar(255),
	folder_name varchar(255) NOT NULL,
	is_active char(1) NOT NULL,
	is_application char(1) NOT NULL,
	its_overridden char(1),
	notif_overridden char(1),
	parent_folder_id bigint,
	security_overridden char(1),
	window_overridden char(1),
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (folder_id)
);

CREATE TABLE fd.folder_cms_config (
	folder_id bigint NOT NULL,
	cms_config_id bigint NOT NULL,
	instance_cms_config_id bigint NOT NULL,
	instance_id bigint NOT NULL,
	isoverridden char(1) NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer NOT NULL,
	PRIMARY KEY (folder_id)
);

CREATE TABLE fd.folder_project_version (
	folder_project_version_id bigint NOT NULL,
	folder_version_id bigint NOT NULL,
	project_id bigint NOT NULL,
	project_version_id bigint NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (folder_project_version_id)
);

CREATE TABLE fd.folder_request (
	folder_request_id bigint NOT NULL,
	end_time timestamp,
	environment_id bigint NOT NULL,
	folder_id bigint NOT NULL,
	folder_version_id bigint NOT NULL,
	folder_workflow_type varchar(50) NOT NULL,
	force_deploy char(1) NOT NULL,
	is_exception char(1) NOT NULL,
	requested_start_time timestamp,
	request_status varchar(50) NOT NULL,
	stop_on_error char(1),
	created_on timestamp,
	created_by varchar(128),
	updated_on timestamp,
	updated_by varchar(128),
	version_number integer,
	PRIMARY KEY (folder_request_id)
);

CREATE TABLE fd.folder_request_current_state (
	environment_id bigint NOT NULL,
	folder_id bigint NOT NULL,
	folder_request_id bigint NOT NULL,
	is_broken char(1),
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (environment_id, folder_id)
);

CREATE TABLE fd.folder_version (
	folder_version_id bigint NOT NULL,
	artifacts_purged varchar(1),
	folder_id bigint NOT NULL,
	folder_version_name varchar(50) NOT NULL,
	is_active char(1) NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (folder_version_id)
);

CREATE TABLE fd.fwk_test (
	fwk_test_id bigint NOT NULL,
	api_text text,
	description varchar(255),
	fwk_test_code varchar(50) NOT NULL,
	fwk_test_name varchar(50) NOT NULL,
	is_active char(1) NOT NULL,
	sort_number integer NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (fwk_test_id)
);

CREATE TABLE fd.human_task (
	task_id bigint NOT NULL,
	action_by varchar(128),
	action_on timestamp,
	assignee varchar(50),
	cms_ticket_id bigint,
	environment_id bigint NOT NULL,
	external_id varchar(30),
	external_system_id bigint,
	external_system_type varchar(5),
	folder_request_id bigint,
	gate_execution_status varchar(50),
	group_id bigint NOT NULL,
	pipeline_stage_exec_id bigint,
	pipeline_stage_gate_exec_id bigint,
	pipeline_stage_gate_id bigint,
	pipeline_stage_step_exec_id bigint,
	pipeline_stage_step_id bigint,
	rel_definition_id bigint,
	rel_snapshot_id bigint,
	stage_execution_status varchar(50),
	step_execution_status varchar(50),
	task_notes varchar(500),
	task_status varchar(50) NOT NULL,
	task_type varchar(20) NOT NULL,
	workflow_execution_id bigint,
	workflow_request_id bigint,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (task_id)
);

CREATE TABLE fd.human_task_identity (
	task_identity_id bigint NOT NULL,
	task_id bigint NOT NULL,
	task_identifier varchar(100) NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (task_identity_id)
);

CREATE TABLE fd.inst_endpoint (
	inst_endpoint_id bigint NOT NULL,
	endpoint_id bigint NOT NULL,
	instance_id bigint NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (inst_endpoint_id)
);

CREATE TABLE fd.inst_endpoint_rsc_type (
	inst_endpoint_id bigint NOT NULL,
	resource_type_id bigint NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (inst_endpoint_id, resource_type_id)
);

CREATE TABLE fd.inst_property_set (
	instance_id bigint NOT NULL,
	property_set_id bigint NOT NULL,
	is_manual char(1),
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (instance_id, property_set_id)
);

CREATE TABLE fd.instance (
	instance_id bigint NOT NULL,
	description varchar(255),
	group_code varchar(50),
	instance_code varchar(50) NOT NULL,
	instance_name varchar(50) NOT NULL,
	is_active char(1) NOT NULL,
	is_deployment_target char(1) NOT NULL,
	is_generic char(1),
	security_overridden char(1),
	sub_group_code varchar(50),
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (instance_id)
);

CREATE TABLE fd.issuetrackingsystem (
	issuetrackingsystemid bigint NOT NULL,
	buildnotifcommentpattern varchar(250),
	changeticketstatusonbuildto varchar(50),
	changeticketstatusondeployto varchar(50),
	deploynotifcommentpattern varchar(250),
	description varchar(250),
	dochangeticketstatusonbuild char(1),
	dochangeticketstatusondeploy char(1),
	implementation_class varchar(255),
	is_active char(1) NOT NULL,
	is_custom char(1) NOT NULL,
	name varchar(50) NOT NULL,
	notifyticketsonbuild char(1) NOT NULL,
	notifyticketsondeploy char(1) NOT NULL,
	ticketnumberpattern varchar(50),
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer NOT NULL,
	PRIMARY KEY (issuetrackingsystemid)
);

CREATE TABLE fd.its_api_text (
	its_api_text_id bigint NOT NULL,
	issuetrackingsystemid bigint NOT NULL,
	its_api_text varchar(4000) NOT NULL,
	sequence_number integer NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (its_api_text_id)
);

CREATE TABLE fd.its_config (
	its_config_id bigint NOT NULL,
	instance_id bigint NOT NULL,
	issuetrackingsystemid bigint NOT NULL,
	is_active char(1) NOT NULL,
	object_id bigint NOT NULL,
	object_type varchar(50) NOT NULL,
	ticket_number_pattern varchar(4000),
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (its_config_id)
);

CREATE TABLE fd.its_env_config (
	its_env_config_id bigint NOT NULL,
	environment_id bigint,
	its_config_id bigint NOT NULL,
	post_build_comment varchar(4000),
	post_build_status varchar(100),
	post_deploy_comment varchar(4000),
	post_deploy_status varchar(100),
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (its_env_config_id)
);

CREATE TABLE fd.itsstatus (
	itsstatus_id bigint NOT NULL,
	id integer NOT NULL,
	issuetrackingsystemid bigint NOT NULL,
	name varchar(50) NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (itsstatus_id)
);

CREATE TABLE fd.license_info (
	license_info_id bigint NOT NULL,
	license_key varchar(4000) NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (license_info_id)
);

CREATE TABLE fd.notif_event_type (
	notif_event_type_id bigint NOT NULL,
	description varchar(255),
	notif_event_display_name varchar(50) NOT NULL,
	notif_event_name varchar(50) NOT NULL,
	notif_template_id bigint,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer NOT NULL,
	PRIMARY KEY (notif_event_type_id)
);

CREATE TABLE fd.notif_template (
	notif_template_id bigint NOT NULL,
	is_custom char(1) NOT NULL,
	notif_template_name varchar(50) NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer NOT NULL,
	PRIMARY KEY (notif_template_id)
);

CREATE TABLE fd.notif_template_component (
	notif_template_component_id bigint NOT NULL,
	component_type varchar(50) NOT NULL,
	medium_type varchar(50) NOT NULL,
	notif_template_id bigint NOT NULL,
	template_text text NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer NOT NULL,
	PRIMARY KEY (notif_template_component_id)
);

CREATE TABLE fd.notification (
	notification_id bigint NOT NULL,
	environment_id bigint NOT NULL,
	folder_id bigint,
	is_application_level char(1) NOT NULL,
	notification_name varchar(50) NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (notification_id)
);

CREATE TABLE fd.notification_event (
	notification_event_id bigint NOT NULL,
	event_code varchar(50) NOT NULL,
	notification_id bigint NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (notification_event_id)
);

CREATE TABLE fd.notification_recipient (
	notification_recipient_id bigint NOT NULL,
	group_id bigint,
	notification_id bigint NOT NULL,
	recipient varchar(255),
	type varchar(50) NOT NULL,
	user_id bigint,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (notification_recipient_id)
);

CREATE TABLE fd.object_attribute_def (
	object_attr_def_id bigint NOT NULL,
	attribute_display_name varchar(255) NOT NULL,
	datatype varchar(50) NOT NULL,
	defaults_script text,
	description varchar(255),
	display_columns integer,
	display_order integer NOT NULL,
	display_rows integer,
	has_dependents char(1) NOT NULL,
	is_active char(1) NOT NULL,
	is_dependent char(1) NOT NULL,
	is_encrypted char(1) NOT NULL,
	is_expression char(1) NOT NULL,
	is_multiselect char(1) NOT NULL,
	is_readonly char(1),
	is_required char(1) NOT NULL,
	is_visible char(1) NOT NULL,
	length bigint,
	list_data text,
	max_value bigint,
	min_value bigint,
	object_attribute_code varchar(50) NOT NULL,
	object_type_id bigint NOT NULL,
	override_defaults_script char(1),
	override_list_data char(1),
	override_validator_script char(1),
	validator_script text,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (object_attr_def_id)
);

CREATE TABLE fd.object_type (
	object_type_id bigint NOT NULL,
	defaults_script varchar(4000),
	description varchar(255),
	is_active char(1) NOT NULL,
	match_script varchar(4000),
	object_type_code varchar(50) NOT NULL,
	project_type varchar(50) NOT NULL,
	sequence_number integer NOT NULL,
	type_display_name varchar(255) NOT NULL,
	validator_script varchar(4000),
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (object_type_id)
);

CREATE TABLE fd.package_obj_current_status (
	instance_id bigint NOT NULL,
	environment_id bigint NOT NULL,
	project_id bigint NOT NULL,
	project_object_id bigint NOT NULL,
	last_attempted_wf_exec_id bigint NOT NULL,
	workflow_execution_id bigint NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (instance_id, environment_id, project_id, project_object_id)
);

CREATE TABLE fd.package_object (
	package_object_id bigint NOT NULL,
	destructive char(1),
	from_package_object_id bigint,
	hash varchar(100),
	project_object_id bigint NOT NULL,
	project_version_id bigint NOT NULL,
	scm_revision varchar(100),
	sequence_number integer NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp,
	updated_by varchar(128),
	version_number integer,
	PRIMARY KEY (package_object_id)
);

CREATE TABLE fd.package_object_execution (
	package_object_execution_id bigint NOT NULL,
	endpoint_id bigint NOT NULL,
	end_time timestamp,
	execution_status varchar(50) NOT NULL,
	package_object_id bigint NOT NULL,
	plugin_execution_id bigint NOT NULL,
	start_time timestamp,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (package_object_execution_id)
);

CREATE TABLE fd.package_work_item (
	package_work_item_id bigint NOT NULL,
	project_package_id bigint NOT NULL,
	work_item_id bigint NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (package_work_item_id)
);

CREATE TABLE fd.pipeline_attachment (
	pipeline_attachment_id bigint NOT NULL,
	attachment_type varchar(50) NOT NULL,
	content_type varchar(100),
	file_id bigint,
	file_name varchar(100),
	note varchar(4000),
	parent_id bigint NOT NULL,
	parent_type varchar(50) NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (pipeline_attachment_id)
);

CREATE TABLE fd.pipeline_attachment_data (
	pipeline_attachment_data_id bigint NOT NULL,
	data_fragment varchar(4000) NOT NULL,
	file_id bigint NOT NULL,
	sequence_number integer NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (pipeline_attachment_data_id)
);

CREATE TABLE fd.pipeline_definition (
	pipeline_definition_id bigint NOT NULL,
	active_pipeline_version_id bigint,
	description varchar(255),
	is_active char(1) NOT NULL,
	name varchar(255) NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (pipeline_definition_id)
);

CREATE TABLE fd.pipeline_exec (
	pipeline_exec_id bigint NOT NULL,
	end_time timestamp,
	execution_status varchar(50) NOT NULL,
	pipeline_version_id bigint NOT NULL,
	rel_snapshot_id bigint NOT NULL,
	start_time timestamp NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp,
	updated_by varchar(128),
	version_number integer,
	PRIMARY KEY (pipeline_exec_id)
);

CREATE TABLE fd.pipeline_exec_metadata_value (
	pipeline_exec_metadata_val_id bigint NOT NULL,
	is_encrypted char(1) NOT NULL,
	pipeline_exec_id bigint NOT NULL,
	pipeline_exec_metadata varchar(4000),
	pipeline_metadata_id bigint NOT NULL,
	sequence_number integer NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer NOT NULL,
	PRIMARY KEY (pipeline_exec_metadata_val_id)
);

CREATE TABLE fd.pipeline_metadata (
	pipeline_metadata_id bigint NOT NULL,
	default_value varchar(4000),
	description varchar(500),
	display_columns integer,
	display_name varchar(255),
	display_rows integer,
	is_active char(1) NOT NULL,
	is_allows_variant char(1) NOT NULL,
	is_custom char(1) NOT NULL,
	is_default_expression char(1) NOT NULL,
	is_encrypted char(1) NOT NULL,
	is_multiselect char(1) NOT NULL,
	is_required char(1) NOT NULL,
	key_code varchar(255) NOT NULL,
	key_datatype varchar(50) NOT NULL,
	key_sub_datatype varchar(50),
	key_type varchar(20) NOT NULL,
	length bigint,
	list_data varchar(4000),
	max_value bigint,
	min_value bigint,
	pipeline_definition_id bigint NOT NULL,
	validator1 varchar(4000),
	validator2 varchar(4000),
	validator3 varchar(4000),
	validator4 varchar(4000),
	validator5 varchar(4000),
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (pipeline_metadata_id)
);

CREATE TABLE fd.pipeline_project_group (
	pipeline_project_group_id bigint NOT NULL,
	is_active char(1) NOT NULL,
	pipeline_definition_id bigint NOT NULL,
	project_group_name varchar(50) NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (pipeline_project_group_id)
);

CREATE TABLE fd.pipeline_role (
	pipeline_role_id bigint NOT NULL,
	is_active varchar(1) NOT NULL,
	name varchar(50) NOT NULL,
	pipeline_definition_id bigint NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (pipeline_role_id)
);

CREATE TABLE fd.pipeline_role_member (
	pipeline_role_member_id bigint NOT NULL,
	email_address varchar(250),
	group_id bigint,
	member_type varchar(1) NOT NULL,
	pipeline_role_id bigint NOT NULL,
	rel_definition_id bigint,
	user_id bigint,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (pipeline_role_member_id)
);

CREATE TABLE fd.pipeline_role_permission (
	pipeline_role_permission_id bigint NOT NULL,
	permission_id bigint NOT NULL,
	pipeline_role_id bigint NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (pipeline_role_permission_id)
);

CREATE TABLE fd.pipeline_stage (
	pipeline_stage_id bigint NOT NULL,
	description varchar(255),
	environment_id bigint NOT NULL,
	pipeline_version_id bigint NOT NULL,
	sequence_number integer NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (pipeline_stage_id)
);

CREATE TABLE fd.pipeline_stage_exec (
	pipeline_stage_exec_id bigint NOT NULL,
	action_by varchar(128),
	action_on timestamp,
	action_type varchar(50),
	end_time timestamp,
	environment_id bigint NOT NULL,
	execution_status varchar(50) NOT NULL,
	pipeline_definition_id bigint NOT NULL,
	pipeline_exec_id bigint NOT NULL,
	rel_snapshot_id bigint NOT NULL,
	start_time timestamp,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (pipeline_stage_exec_id)
);

CREATE TABLE fd.pipeline_stage_exec_info (
	pipeline_stage_exec_info_id bigint NOT NULL,
	info_data varchar(4000) NOT NULL,
	pipeline_stage_exec_id bigint NOT NULL,
	sequence_number integer NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (pipeline_stage_exec_info_id)
);

CREATE TABLE fd.pipeline_stage_gate (
	pipeline_stage_gate_id bigint NOT NULL,
	cms_config_id bigint,
	cms_config_isoverridden char(1),
	cms_instance_id bigint,
	create_ticket char(1),
	cron_expression varchar(255),
	description varchar(255),
	external_system_type varchar(5),
	gate_number bigint NOT NULL,
	gate_sequence integer NOT NULL,
	gate_type varchar(50) NOT NULL,
	name varchar(255) NOT NULL,
	pipeline_role_id bigint,
	pipeline_stage_id bigint NOT NULL,
	schd_override_pipeline_role_id bigint,
	test_override_pipeline_role_id bigint,
	test_results_env_id bigint,
	ticket_scope varchar(50),
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (pipeline_stage_gate_id)
);

CREATE TABLE fd.pipeline_stage_gate_data (
	pipeline_stage_gate_data_id bigint NOT NULL,
	gate_data varchar(4000) NOT NULL,
	pipeline_stage_gate_id bigint NOT NULL,
	sequence_number integer NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (pipeline_stage_gate_data_id)
);

CREATE TABLE fd.pipeline_stage_gate_exec (
	pipeline_stage_gate_exec_id bigint NOT NULL,
	action_by varchar(128),
	action_on timestamp,
	action_type varchar(50),
	end_time timestamp,
	error_message varchar(500),
	gate_exec_sequence integer NOT NULL,
	gate_exec_status varchar(50) NOT NULL,
	pipeline_stage_exec_id bigint NOT NULL,
	pipeline_stage_gate_id bigint NOT NULL,
	reply_identifier varchar(100),
	start_time timestamp,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (pipeline_stage_gate_exec_id)
);

CREATE TABLE fd.pipeline_stage_step (
	pipeline_stage_step_id bigint NOT NULL,
	cron_expression varchar(255),
	description varchar(255),
	estimated_duration_secs integer,
	name varchar(255) NOT NULL,
	parent_step_number bigint,
	pipeline_role_id bigint,
	pipeline_stage_id bigint NOT NULL,
	schd_override_pipeline_role_id bigint,
	step_number bigint NOT NULL,
	step_sequence integer NOT NULL,
	step_type varchar(50) NOT NULL,
	wait_duration_secs integer,
	wait_till_date timestamp,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (pipeline_stage_step_id)
);

CREATE TABLE fd.pipeline_stage_step_data (
	pipeline_stage_step_data_id bigint NOT NULL,
	pipeline_stage_step_id bigint NOT NULL,
	sequence_number integer NOT NULL,
	step_data varchar(4000) NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (pipeline_stage_step_data_id)
);

CREATE TABLE fd.pipeline_stage_step_exec (
	pipeline_stage_step_exec_id bigint NOT NULL,
	action_by varchar(128),
	action_on timestamp,
	action_type varchar(50),
	deploy_priority_submitted integer,
	end_time timestamp,
	error_message varchar(500),
	pipeline_stage_exec_id bigint NOT NULL,
	pipeline_stage_step_id bigint NOT NULL,
	reply_identifier varchar(100),
	start_time timestamp,
	step_exec_sequence varchar(255),
	step_exec_status varchar(50) NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (pipeline_stage_step_exec_id)
);

CREATE TABLE fd.pipeline_stage_step_exec_wfrq (
	pipeline_stage_step_exe_wfrqid bigint NOT NULL,
	deploy_priority integer,
	error_message varchar(500),
	pipeline_stage_step_exec_id bigint NOT NULL,
	project_id bigint NOT NULL,
	project_version_id bigint,
	submit_status varchar(15) NOT NULL,
	workflow_request_id bigint,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (pipeline_stage_step_exe_wfrqid)
);

CREATE TABLE fd.pipeline_version (
	pipeline_version_id bigint NOT NULL,
	active_copy char(1) NOT NULL,
	description varchar(255),
	pipeline_definition_id bigint NOT NULL,
	pipeline_version varchar(100) NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (pipeline_version_id)
);

CREATE TABLE fd.plugin (
	plugin_id bigint NOT NULL,
	active_plugin_version_id bigint,
	description varchar(255),
	image_name varchar(255),
	is_active char(1) NOT NULL,
	plugin_display_name varchar(50) NOT NULL,
	plugin_group varchar(50) NOT NULL,
	plugin_name varchar(50) NOT NULL,
	plugin_subgroup varchar(50) NOT NULL,
	plugin_type varchar(25) NOT NULL,
	vendor_name varchar(255) NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (plugin_id)
);

CREATE TABLE fd.plugin_execution (
	plugin_execution_id bigint NOT NULL,
	endpoint_id bigint NOT NULL,
	aborted_by varchar(128),
	aborted_on timestamp,
	percent_progress integer,
	plugin_execution_error_data varchar(4000),
	plugin_execution_status varchar(50) NOT NULL,
	workflow_execution_id bigint NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (plugin_execution_id, endpoint_id)
);

CREATE TABLE fd.plugin_execution_log (
	plugin_execution_log_id bigint NOT NULL,
	endpoint_id bigint NOT NULL,
	plugin_execution_id bigint NOT NULL,
	plugin_execution_log varchar(4000) NOT NULL,
	sequence_number integer NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (plugin_execution_log_id)
);

CREATE TABLE fd.plugin_execution_output (
	plugin_execution_output_id bigint NOT NULL,
	endpoint_id bigint NOT NULL,
	environment_id bigint,
	instance_id bigint,
	output_key_name varchar(255) NOT NULL,
	plugin_execution_id bigint NOT NULL,
	project_id bigint,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (plugin_execution_output_id)
);

CREATE TABLE fd.plugin_execution_output_value (
	plugin_execution_op_value_id bigint NOT NULL,
	output_value varchar(4000),
	plugin_execution_output_id bigint NOT NULL,
	sequence_number integer NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (plugin_execution_op_value_id)
);

CREATE TABLE fd.plugin_version (
	plugin_version_id bigint NOT NULL,
	description varchar(255),
	installed_by varchar(128) NOT NULL,
	installed_on timestamp NOT NULL,
	is_active char(1) NOT NULL,
	plugin_id bigint NOT NULL,
	plugin_version varchar(255) NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (plugin_version_id)
);

CREATE TABLE fd.plugin_version_data (
	plugin_version_data_id bigint NOT NULL,
	plugin_version_data varchar(4000) NOT NULL,
	plugin_version_id bigint NOT NULL,
	sequence_number integer NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (plugin_version_data_id)
);

CREATE TABLE fd.post_refresh_request (
	post_refresh_request_id bigint NOT NULL,
	deploy_priority_submitted integer,
	error_message varchar(4000),
	project_data text,
	requested_start_time timestamp,
	request_status varchar(50) NOT NULL,
	source_environment_id bigint,
	source_instance_id bigint,
	stop_on_error char(1),
	target_environment_id bigint NOT NULL,
	target_instance_id bigint NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (post_refresh_request_id)
);

CREATE TABLE fd.project (
	project_id bigint NOT NULL,
	container_project char(1) NOT NULL,
	dependencies_updated_on timestamp,
	deploy_priority integer NOT NULL,
	deploy_priority_scope varchar(50),
	description varchar(255),
	folder_id bigint NOT NULL,
	icon_link varchar(4000),
	is_active char(1) NOT NULL,
	its_overridden char(1),
	package_build_type varchar(50),
	package_name_syntax varchar(4000),
	partial_deployments char(1) NOT NULL,
	project_name varchar(255) NOT NULL,
	project_type varchar(50),
	scm_type varchar(50),
	security_overridden char(1),
	webhooks_enabled char(1) NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (project_id)
);

CREATE TABLE fd.project_cms_config (
	project_id bigint NOT NULL,
	cms_config_id bigint NOT NULL,
	instance_cms_config_id bigint NOT NULL,
	instance_id bigint NOT NULL,
	isoverridden char(1) NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer NOT NULL,
	PRIMARY KEY (project_id)
);

CREATE TABLE fd.project_config (
	project_config_id bigint NOT NULL,
	is_active char(1) NOT NULL,
	project_config_key varchar(255) NOT NULL,
	project_id bigint NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (project_config_id)
);

CREATE TABLE fd.project_config_value (
	project_config_value_id bigint NOT NULL,
	project_config_id bigint NOT NULL,
	project_config_value varchar(4000) NOT NULL,
	sequence_number integer NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (project_config_value_id)
);

CREATE TABLE fd.project_container_config (
	project_container_config_id bigint NOT NULL,
	dockerfile varchar(255),
	docker_instance_id bigint,
	is_active varchar(1) NOT NULL,
	project_id bigint NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer NOT NULL,
	PRIMARY KEY (project_container_config_id)
);

CREATE TABLE fd.project_env_its_config (
	project_env_its_config_id bigint NOT NULL,
	buildnotifcommentpattern varchar(250),
	changeticketstatusonbuildto varchar(50),
	changeticketstatusondeployto varchar(50),
	deploynotifcommentpattern varchar(250),
	dochangeticketstatusonbuild char(1),
	dochangeticketstatusondeploy char(1),
	dontdeployuntil varchar(50),
	environment_id bigint NOT NULL,
	issuetrackingsystemid bigint NOT NULL,
	is_active char(1) NOT NULL,
	notifyticketsonbuild char(1) NOT NULL,
	notifyticketsondeploy char(1) NOT NULL,
	project_id bigint NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer NOT NULL,
	PRIMARY KEY (project_env_its_config_id)
);

CREATE TABLE fd.project_helm_value (
	project_helm_value_id bigint NOT NULL,
	key_name varchar(100) NOT NULL,
	project_id bigint NOT NULL,
	value_expr varchar(100),
	PRIMARY KEY (project_helm_value_id)
);

CREATE TABLE fd.project_its_config (
	project_id bigint NOT NULL,
	buildnotifcommentpattern varchar(250),
	changeticketstatusonbuildto varchar(50),
	changeticketstatusondeployto varchar(50),
	deploynotifcommentpattern varchar(250),
	dochangeticketstatusonbuild char(1),
	dochangeticketstatusondeploy char(1),
	instance_id bigint NOT NULL,
	issuetrackingsystemid bigint NOT NULL,
	is_active char(1) NOT NULL,
	is_overridden char(1) NOT NULL,
	notifyticketsonbuild char(1) NOT NULL,
	notifyticketsondeploy char(1) NOT NULL,
	ticketnumberpattern varchar(50),
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer NOT NULL,
	PRIMARY KEY (project_id)
);

CREATE TABLE fd.project_k8s_config (
	project_id bigint NOT NULL,
	ab_manifest_names varchar(2000),
	ab_workflow_id bigint,
	app_context varchar(256),
	blue_green_manifest_names varchar(2000),
	blue_green_workflow_id bigint,
	canary_manifest_names varchar(2000),
	canary_new_weight_param varchar(100),
	canary_old_weight_param varchar(100),
	canary_workflow_id bigint,
	chart_path varchar(256),
	deployment_name varchar(256),
	manifest_names varchar(2000),
	release_name varchar(256),
	route_rule_param varchar(2000),
	PRIMARY KEY (project_id)
);

CREATE TABLE fd.project_object (
	project_object_id bigint NOT NULL,
	evaluate_completed char(1) NOT NULL,
	is_active char(1) NOT NULL,
	object_path varchar(4000) NOT NULL,
	object_type_id bigint NOT NULL,
	project_id bigint NOT NULL,
	sequence_number integer NOT NULL,
	sub_component_name varchar(255),
	sub_component_type varchar(255),
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (project_object_id)
);

CREATE TABLE fd.project_object_attribute (
	project_object_attr_id bigint NOT NULL,
	attribute_value_large text,
	attribute_value_small varchar(4000),
	is_encrypted char(1) NOT NULL,
	is_expression char(1) NOT NULL,
	is_modified char(1),
	object_attr_def_id bigint NOT NULL,
	project_object_id bigint NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (project_object_attr_id)
);

CREATE TABLE fd.project_object_dependencies (
	project_object_dependency_id bigint NOT NULL,
	dependent_object_path varchar(4000),
	dependent_object_type_id bigint,
	dependent_project_object_id bigint,
	project_object_id bigint NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (project_object_dependency_id)
);

CREATE TABLE fd.project_object_revision (
	project_object_id bigint NOT NULL,
	scm_revision varchar(100) NOT NULL,
	instance_id bigint NOT NULL,
	commit_message varchar(4000),
	commit_time timestamp NOT NULL,
	commit_user varchar(128) NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (project_object_id, scm_revision, instance_id)
);

CREATE TABLE fd.project_package (
	project_package_id bigint NOT NULL,
	description varchar(255),
	exclude_path varchar(2000),
	include_path varchar(2000),
	package_name varchar(255) NOT NULL,
	package_path varchar(255),
	package_status varchar(255) NOT NULL,
	package_type varchar(255) NOT NULL,
	project_id bigint NOT NULL,
	tests varchar(4000),
	test_level varchar(128),
	version_syntax varchar(255),
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (project_package_id)
);

CREATE TABLE fd.project_package_file (
	project_package_file_id bigint NOT NULL,
	destructive char(1),
	project_object_id bigint NOT NULL,
	project_package_id bigint NOT NULL,
	sequence_number integer NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (project_package_file_id)
);

CREATE TABLE fd.project_source_config (
	project_source_config_id bigint NOT NULL,
	field1 varchar(4000),
	field10 varchar(4000),
	field2 varchar(4000),
	field3 varchar(4000),
	field4 varchar(4000),
	field5 varchar(4000),
	field6 varchar(4000),
	field7 varchar(4000),
	field8 varchar(4000),
	field9 varchar(4000),
	instance_id bigint NOT NULL,
	project_id bigint NOT NULL,
	source_number integer NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (project_source_config_id)
);

CREATE TABLE fd.project_stream (
	project_stream_id bigint NOT NULL,
	attribute1 varchar(4000),
	attribute2 varchar(4000),
	attribute3 varchar(4000),
	description varchar(255),
	is_active char(1) NOT NULL,
	last_discovered_on timestamp,
	main_stream_flag char(1) NOT NULL,
	project_id bigint NOT NULL,
	stream_name varchar(255) NOT NULL,
	version_syntax varchar(4000) NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (project_stream_id)
);

CREATE TABLE fd.project_stream_container (
	project_stream_id bigint NOT NULL,
	additional_params varchar(4000),
	container_name varchar(100),
	image_name varchar(100),
	is_image_build varchar(1),
	is_image_push varchar(1),
	is_tag_latest varchar(1),
	ports varchar(255),
	registry_account varchar(50),
	run_container varchar(1),
	scan_fail_condition varchar(255),
	scan_image varchar(50) NOT NULL,
	scan_policy_file varchar(255),
	volumes varchar(4000),
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (project_stream_id)
);

CREATE TABLE fd.project_stream_test_def (
	project_stream_test_def_id bigint NOT NULL,
	project_stream_id bigint NOT NULL,
	test_definition_id bigint NOT NULL,
	workflow_id bigint,
	PRIMARY KEY (project_stream_test_def_id)
);

CREATE TABLE fd.project_test_config (
	project_test_config_id bigint NOT NULL,
	is_active char(1) NOT NULL,
	project_id bigint NOT NULL,
	test_yaml text,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (project_test_config_id)
);

CREATE TABLE fd.project_test_type (
	project_test_type_id bigint NOT NULL,
	environment_id bigint NOT NULL,
	instance_id bigint NOT NULL,
	project_id bigint NOT NULL,
	test_type_id bigint NOT NULL,
	PRIMARY KEY (project_test_type_id)
);

CREATE TABLE fd.project_trigger (
	project_trigger_id bigint NOT NULL,
	account_code varchar(50),
	all_files_requested char(1),
	cron_expression varchar(255),
	environment_id bigint NOT NULL,
	inactivate_missing_files char(1),
	instance_id bigint,
	interval_mins integer,
	is_active char(1) NOT NULL,
	last_exec_message varchar(4000),
	last_exec_on timestamp,
	message_severity varchar(50),
	package_name varchar(255),
	project_id bigint NOT NULL,
	project_stream_id bigint NOT NULL,
	rel_definition_id bigint,
	trigger_type varchar(50) NOT NULL,
	workflow_type varchar(50) NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (project_trigger_id)
);

CREATE TABLE fd.project_trigger_config (
	project_trigger_config_id bigint NOT NULL,
	project_trigger_config varchar(4000) NOT NULL,
	project_trigger_id bigint NOT NULL,
	sequence_number integer NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (project_trigger_config_id)
);

CREATE TABLE fd.project_version (
	project_version_id bigint NOT NULL,
	all_files_requested char(1) NOT NULL,
	artifacts_purged varchar(1),
	build_success_flag char(1) NOT NULL,
	flex_field_1 varchar(250),
	flex_field_10 varchar(250),
	flex_field_2 varchar(250),
	flex_field_3 varchar(250),
	flex_field_4 varchar(250),
	flex_field_5 varchar(250),
	flex_field_6 varchar(250),
	flex_field_7 varchar(250),
	flex_field_8 varchar(250),
	flex_field_9 varchar(250),
	is_active char(1) NOT NULL,
	package_name varchar(255) NOT NULL,
	package_version_name varchar(255),
	project_id bigint NOT NULL,
	project_stream_id bigint,
	project_version_name varchar(255) NOT NULL,
	scm_revision varchar(255),
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (project_version_id)
);

CREATE TABLE fd.project_version_commit (
	project_version_id bigint NOT NULL,
	scm_commit_id bigint NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (project_version_id, scm_commit_id)
);

CREATE TABLE fd.project_version_data (
	project_version_data_id bigint NOT NULL,
	is_output char(1),
	pass_in_context char(1) NOT NULL,
	project_version_data_key varchar(255) NOT NULL,
	project_version_id bigint NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (project_version_data_id)
);

CREATE TABLE fd.project_version_data_val (
	project_version_data_val_id bigint NOT NULL,
	project_version_data_id bigint NOT NULL,
	project_version_data_val varchar(4000) NOT NULL,
	sequence_number integer NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (project_version_data_val_id)
);

CREATE TABLE fd.project_version_its_issue (
	project_version_its_issue_id bigint NOT NULL,
	instance_id bigint NOT NULL,
	issuetrackingsystemid bigint NOT NULL,
	issue_description varchar(200),
	issue_number varchar(50) NOT NULL,
	issue_type varchar(20),
	project_version_id bigint NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer NOT NULL,
	PRIMARY KEY (project_version_its_issue_id)
);

CREATE TABLE fd.project_version_work_item (
	project_version_id bigint NOT NULL,
	work_item_id bigint NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (project_version_id, work_item_id)
);

CREATE TABLE fd.project_wf_current_status (
	instance_id bigint NOT NULL,
	environment_id bigint NOT NULL,
	project_id bigint NOT NULL,
	container_id varchar(255),
	folder_request_id bigint,
	k8s_context varchar(128),
	k8s_deployment varchar(128),
	k8s_service varchar(255),
	last_succ_wf_ex_id bigint NOT NULL,
	workflow_execution_id bigint NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (instance_id, environment_id, project_id)
);

CREATE TABLE fd.project_workflow (
	project_workflow_id bigint NOT NULL,
	is_active char(1) NOT NULL,
	project_id bigint NOT NULL,
	project_workflow_type varchar(50) NOT NULL,
	workflow_id bigint NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (project_workflow_id)
);

CREATE TABLE fd.project_workflow_instance (
	project_workflow_inst_id bigint NOT NULL,
	instance_id bigint NOT NULL,
	project_workflow_id bigint NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (project_workflow_inst_id)
);

CREATE TABLE fd.property_key (
	property_key_id bigint NOT NULL,
	credential_id bigint,
	environment_id bigint,
	instance_id bigint,
	is_active char(1) NOT NULL,
	is_encrypted char(1) NOT NULL,
	is_expression char(1) NOT NULL,
	project_id bigint,
	property_definition_id bigint NOT NULL,
	property_value_large text,
	property_value_small varchar(4000),
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (property_key_id)
);

CREATE TABLE fd.property_key_definition (
	property_definition_id bigint NOT NULL,
	default_value varchar(4000),
	definition_script text,
	description varchar(500),
	disable_when varchar(4000),
	display_columns integer,
	display_name varchar(255),
	display_rows integer,
	group_key varchar(100),
	hide_when varchar(4000),
	is_active char(1) NOT NULL,
	is_allows_variant char(1) NOT NULL,
	is_custom char(1) NOT NULL,
	is_default_expression char(1) NOT NULL,
	is_encrypted char(1) NOT NULL,
	is_multiselect char(1) NOT NULL,
	is_required char(1) NOT NULL,
	length bigint,
	list_data varchar(4000),
	max_value bigint,
	min_value bigint,
	property_key_datatype varchar(50) NOT NULL,
	property_key_name varchar(255) NOT NULL,
	property_key_sub_datatype varchar(50),
	property_scope varchar(50) NOT NULL,
	sort_number integer,
	test_connection_type varchar(50),
	test_property_key_name_1 varchar(255),
	test_property_key_name_2 varchar(255),
	test_property_key_name_3 varchar(255),
	test_property_key_name_4 varchar(255),
	test_property_key_name_5 varchar(255),
	validation_rules varchar(4000),
	validator1 varchar(4000),
	validator2 varchar(4000),
	validator3 varchar(4000),
	validator4 varchar(4000),
	validator5 varchar(4000),
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (property_definition_id)
);

CREATE TABLE fd.property_key_group (
	group_key varchar(50) NOT NULL,
	description varchar(4000),
	icon_link varchar(4000),
	is_active char(1) NOT NULL,
	name varchar(250) NOT NULL,
	sort_number integer,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (group_key)
);

CREATE TABLE fd.property_set (
	property_set_id bigint NOT NULL,
	is_active char(1) NOT NULL,
	owner_id bigint NOT NULL,
	owner_type varchar(50) NOT NULL,
	property_set_name varchar(255) NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (property_set_id)
);

CREATE TABLE fd.property_set_key_def (
	property_set_id bigint NOT NULL,
	property_definition_id bigint NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (property_set_id, property_definition_id)
);

CREATE TABLE fd.purge_artifact_key (
	age bigint,
	environment_id bigint,
	instance_id bigint,
	project_id bigint,
	project_stream_id bigint,
	project_version_id bigint,
	purge_artifacts_only varchar(1),
	workflow_execution_id bigint,
	workflow_request_id bigint NOT NULL
);

CREATE TABLE fd.purge_error (
	purge_error_id bigint NOT NULL,
	action varchar(100) NOT NULL,
	error_message varchar(500) NOT NULL,
	folder_version_id bigint,
	pipeline_exec_id bigint,
	project_version_id bigint,
	stack_trace varchar(4000) NOT NULL,
	created_on timestamp NOT NULL,
	PRIMARY KEY (purge_error_id)
);

CREATE TABLE fd.purge_folder_version_key (
	age bigint,
	environment_id bigint,
	folder_id bigint,
	folder_request_id bigint,
	folder_version_id bigint,
	is_in_snapshot char(1) NOT NULL,
	predeploy_workflow_exec_id bigint,
	project_stream_id bigint,
	project_version_id bigint,
	workflow_execution_id bigint,
	workflow_request_id bigint
);

CREATE TABLE fd.purge_pipeline_release_key (
	pipeline_exec_id bigint,
	pipeline_version_id bigint,
	project_stream_id bigint,
	project_version_id bigint,
	rel_snapshot_id bigint,
	rel_snapshot_version_id bigint
);

CREATE TABLE fd.purge_pkg_version_key (
	execution_status varchar(50) NOT NULL,
	hash varchar(100),
	package_object_execution_id bigint NOT NULL,
	package_object_id bigint,
	plugin_execution_id bigint NOT NULL,
	plugin_execution_status varchar(50) NOT NULL,
	poe_execution_status varchar(50) NOT NULL,
	predeploy_workflow_exec_id bigint,
	project_object_id bigint NOT NULL,
	project_stream_id bigint,
	project_version_id bigint NOT NULL,
	sequence_number integer NOT NULL,
	workflow_execution_id bigint NOT NULL
);

CREATE TABLE fd.purge_proj_version_key (
	age bigint,
	environment_id bigint,
	instance_id bigint,
	is_in_snapshot char(1) NOT NULL,
	is_stand_alone char(1) NOT NULL,
	predeploy_workflow_exec_id bigint,
	project_id bigint,
	project_stream_id bigint,
	project_version_id bigint,
	purge_artifacts_only varchar(1),
	workflow_execution_id bigint,
	workflow_request_id bigint NOT NULL
);

CREATE TABLE fd.rel_build_monitor (
	rel_build_monitor_id bigint NOT NULL,
	package_name varchar(255),
	project_id bigint NOT NULL,
	project_stream_id bigint NOT NULL,
	project_version_id bigint NOT NULL,
	rel_definition_id bigint NOT NULL,
	rel_snapshot_id bigint,
	request_all_files char(1) NOT NULL,
	workflow_request_id bigint NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (rel_build_monitor_id)
);

CREATE TABLE fd.rel_definition (
	rel_definition_id bigint NOT NULL,
	composite_release char(1) NOT NULL,
	cron_expression varchar(255),
	description varchar(255),
	end_date timestamp,
	pipeline_definition_id bigint,
	rel_definition_hash varchar(100),
	rel_name varchar(255) NOT NULL,
	rel_status varchar(50) NOT NULL,
	restrict_flag char(1) NOT NULL,
	roles_members_overridden char(1),
	security_overridden char(1),
	start_date timestamp,
	to_rel_definition_id bigint,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (rel_definition_id)
);

CREATE TABLE fd.rel_metadata_value (
	rel_metadata_value_id bigint NOT NULL,
	is_encrypted char(1) NOT NULL,
	pipeline_metadata_id bigint NOT NULL,
	rel_definition_id bigint NOT NULL,
	rel_metadata_value varchar(4000),
	sequence_number integer NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (rel_metadata_value_id)
);

CREATE TABLE fd.rel_project (
	rel_project_id bigint NOT NULL,
	build_environment_id bigint,
	deploy_priority integer,
	group_name varchar(4000),
	package_name varchar(255),
	project_id bigint NOT NULL,
	project_stream_id bigint NOT NULL,
	rel_definition_id bigint NOT NULL,
	request_all_files char(1) NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (rel_project_id)
);

CREATE TABLE fd.rel_snapshot (
	rel_snapshot_id bigint NOT NULL,
	description varchar(255),
	duplicate_files_flag char(1),
	rel_definition_hash varchar(100),
	rel_definition_id bigint NOT NULL,
	rel_snapshot varchar(100) NOT NULL,
	rel_snapshot_hash varchar(100),
	rel_snapshot_status varchar(50) NOT NULL,
	snapshot_version_count integer NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (rel_snapshot_id)
);

CREATE TABLE fd.rel_snapshot_version (
	rel_snapshot_version_id bigint NOT NULL,
	duplicate_files_flag char(1),
	error_message varchar(500),
	package_name varchar(255),
	project_id bigint NOT NULL,
	project_stream_id bigint NOT NULL,
	project_version_id bigint,
	rel_snapshot_id bigint NOT NULL,
	rel_snapshot_version_status varchar(50) NOT NULL,
	request_all_files char(1) NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (rel_snapshot_version_id)
);

CREATE TABLE fd.rel_snapshot_version_req (
	rel_snapshot_version_req_id bigint NOT NULL,
	environment_id bigint NOT NULL,
	force_build char(1) NOT NULL,
	rel_snapshot_version_id bigint NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (rel_snapshot_version_req_id)
);

CREATE TABLE fd.resource_type (
	resource_type_id bigint NOT NULL,
	description varchar(255),
	is_active char(1) NOT NULL,
	owner_type varchar(50),
	resource_type_name varchar(50) NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (resource_type_id)
);

CREATE TABLE fd.saved_query (
	saved_query_id bigint NOT NULL,
	page_name varchar(50) NOT NULL,
	saved_query_data text,
	saved_query_name varchar(50) NOT NULL,
	saved_query_owner_id bigint,
	saved_query_type varchar(50) NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (saved_query_id)
);

CREATE TABLE fd.scan_detail (
	scan_detail_id bigint NOT NULL,
	ext_scan_detail_id varchar(100),
	message varchar(4000) NOT NULL,
	scan_component varchar(500),
	scan_rule varchar(100),
	scan_rule_set varchar(100),
	scan_rule_url varchar(2000),
	severity varchar(50) NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	PRIMARY KEY (scan_detail_id)
);

CREATE TABLE fd.scan_result (
	scan_result_id bigint NOT NULL,
	critical_count integer,
	end_time timestamp,
	environment_id bigint NOT NULL,
	ext_scan_id varchar(50),
	ext_scan_url varchar(4000),
	high_count integer,
	instance_id bigint NOT NULL,
	low_count integer,
	medium_count integer,
	project_id bigint NOT NULL,
	scan_status varchar(50) NOT NULL,
	start_time timestamp NOT NULL,
	sub_type varchar(50) NOT NULL,
	type varchar(50) NOT NULL,
	workflow_execution_id bigint NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (scan_result_id)
);

CREATE TABLE fd.scan_result_detail (
	scan_result_id bigint NOT NULL,
	scan_detail_id bigint NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	PRIMARY KEY (scan_result_id, scan_detail_id)
);

CREATE TABLE fd.scheduled_task (
	task_id bigint NOT NULL,
	cron_expression varchar(255),
	environment_id bigint NOT NULL,
	folder_request_id bigint,
	gate_execution_status varchar(50),
	override_by varchar(128),
	override_flag char(1) NOT NULL,
	override_on timestamp,
	pipeline_stage_exec_id bigint,
	pipeline_stage_gate_exec_id bigint,
	pipeline_stage_gate_id bigint,
	pipeline_stage_step_exec_id bigint,
	pipeline_stage_step_id bigint,
	rel_definition_id bigint,
	rel_snapshot_id bigint,
	scheduled_time timestamp NOT NULL,
	stage_execution_status varchar(50),
	step_execution_status varchar(50),
	task_notes varchar(255),
	task_status varchar(50) NOT NULL,
	task_type varchar(20) NOT NULL,
	window_id bigint,
	workflow_request_id bigint,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (task_id)
);

CREATE TABLE fd.scm_change (
	scm_change_id bigint NOT NULL,
	change_file varchar(4000) NOT NULL,
	change_type char(1) NOT NULL,
	scm_commit_id bigint NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (scm_change_id)
);

CREATE TABLE fd.scm_commit (
	scm_commit_id bigint NOT NULL,
	committer_email varchar(255),
	commit_date timestamp NOT NULL,
	commit_message varchar(4000),
	commit_url varchar(1000),
	commit_user varchar(128) NOT NULL,
	repo_url varchar(1000),
	scm_instance_id bigint,
	scm_revision varchar(255) NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (scm_commit_id)
);

CREATE TABLE fd.tag (
	tag_id bigint NOT NULL,
	tag_key varchar(50) NOT NULL,
	tag_style varchar(100),
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (tag_id)
);

CREATE TABLE fd.tag_assignment (
	tag_assignment_id bigint NOT NULL,
	object_id bigint NOT NULL,
	object_type varchar(50) NOT NULL,
	tag_id bigint NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (tag_assignment_id)
);

CREATE TABLE fd.template (
	template_id bigint NOT NULL,
	description varchar(255),
	read_only char(1) NOT NULL,
	template_name varchar(255) NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (template_id)
);

CREATE TABLE fd.template_data (
	template_data_id bigint NOT NULL,
	sequence_number integer NOT NULL,
	template_data varchar(4000) NOT NULL,
	template_id bigint NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (template_data_id)
);

CREATE TABLE fd.template_input (
	template_input_id bigint NOT NULL,
	input_name varchar(255) NOT NULL,
	input_type varchar(50) NOT NULL,
	template_id bigint NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (template_input_id)
);

CREATE TABLE fd.test_def_qualifier_value (
	test_def_qualifier_value_id bigint NOT NULL,
	qualifier_value char(1) NOT NULL,
	test_definition_run_id bigint NOT NULL,
	test_qualifier_id bigint NOT NULL,
	PRIMARY KEY (test_def_qualifier_value_id)
);

CREATE TABLE fd.test_definition (
	test_definition_id bigint NOT NULL,
	instance_id bigint,
	is_active char(1) NOT NULL,
	project_id bigint NOT NULL,
	testing_tool_id bigint NOT NULL,
	test_definition_name varchar(40) NOT NULL,
	test_set_id bigint NOT NULL,
	workflow_id bigint NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (test_definition_id)
);

CREATE TABLE fd.test_definition_input (
	test_definition_input_id bigint NOT NULL,
	input_key varchar(40) NOT NULL,
	input_value varchar(4000),
	project_stream_test_def_id bigint,
	test_definition_id bigint NOT NULL,
	PRIMARY KEY (test_definition_input_id)
);

CREATE TABLE fd.test_definition_qualifier (
	test_definition_qualifier_id bigint NOT NULL,
	argument_value varchar(20),
	groovy_expression varchar(20),
	test_definition_id bigint NOT NULL,
	test_qualifier_id bigint NOT NULL,
	PRIMARY KEY (test_definition_qualifier_id)
);

CREATE TABLE fd.test_definition_run (
	test_definition_run_id bigint NOT NULL,
	endpoint_id bigint NOT NULL,
	end_time timestamp,
	start_time timestamp NOT NULL,
	status varchar(50) NOT NULL,
	test_definition_id bigint NOT NULL,
	test_set_run_id bigint NOT NULL,
	workflow_execution_id bigint NOT NULL,
	PRIMARY KEY (test_definition_run_id)
);

CREATE TABLE fd.test_execution (
	test_execution_id bigint NOT NULL,
	endpoint_id bigint NOT NULL,
	end_time timestamp,
	plugin_execution_id bigint,
	start_time timestamp NOT NULL,
	status varchar(50) NOT NULL,
	test_description varchar(4000),
	test_name varchar(255) NOT NULL,
	test_suite_execution_id bigint NOT NULL,
	test_suite_name varchar(255),
	tool_name varchar(50),
	workflow_name varchar(255),
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (test_execution_id)
);

CREATE TABLE fd.test_execution_result (
	test_execution_result_id bigint NOT NULL,
	avg_response_time bigint,
	duration bigint,
	execution_count bigint NOT NULL,
	max_response_time bigint,
	message varchar(4000),
	min_response_time bigint,
	output_data varchar(4000),
	status varchar(50) NOT NULL,
	test_case_name varchar(255) NOT NULL,
	test_execution_id bigint NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (test_execution_result_id)
);

CREATE TABLE fd.test_qualifier (
	test_qualifier_id bigint NOT NULL,
	argument_label varchar(40),
	label varchar(100) NOT NULL,
	test_def_groovy_expression varchar(2000),
	test_set_groovy_expression varchar(2000),
	PRIMARY KEY (test_qualifier_id)
);

CREATE TABLE fd.test_result (
	test_result_id bigint NOT NULL,
	avgresptime bigint,
	duration bigint,
	execution_count bigint NOT NULL,
	maxresptime bigint,
	message varchar(2048),
	minresptime bigint,
	output_data varchar(4000),
	status varchar(50) NOT NULL,
	test_case_name varchar(100) NOT NULL,
	test_definition_run_id bigint NOT NULL,
	PRIMARY KEY (test_result_id)
);

CREATE TABLE fd.test_run (
	test_run_id bigint NOT NULL,
	end_time timestamp,
	environment_id bigint NOT NULL,
	instance_id bigint NOT NULL,
	project_id bigint NOT NULL,
	project_stream_id bigint NOT NULL,
	start_time timestamp NOT NULL,
	status varchar(50) NOT NULL,
	test_definition_id bigint,
	test_set_id bigint,
	test_type_id bigint,
	workflow_execution_id bigint NOT NULL,
	PRIMARY KEY (test_run_id)
);

CREATE TABLE fd.test_set (
	test_set_id bigint NOT NULL,
	isactive char(1) NOT NULL,
	project_id bigint NOT NULL,
	test_set_name varchar(40) NOT NULL,
	test_type_id bigint NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (test_set_id)
);

CREATE TABLE fd.test_set_qualifier (
	test_set_qualifier_id bigint NOT NULL,
	argument_value varchar(20),
	groovy_expression varchar(20),
	test_qualifier_id bigint NOT NULL,
	test_set_id bigint NOT NULL,
	PRIMARY KEY (test_set_qualifier_id)
);

CREATE TABLE fd.test_set_qualifier_value (
	test_set_qualifier_value_id bigint NOT NULL,
	qualifier_value char(1) NOT NULL,
	test_qualifier_id bigint NOT NULL,
	test_set_run_id bigint NOT NULL,
	PRIMARY KEY (test_set_qualifier_value_id)
);

CREATE TABLE fd.test_set_run (
	test_set_run_id bigint NOT NULL,
	end_time timestamp,
	start_time timestamp NOT NULL,
	status varchar(50) NOT NULL,
	test_run_id bigint NOT NULL,
	test_set_id bigint NOT NULL,
	PRIMARY KEY (test_set_run_id)
);

CREATE TABLE fd.test_suite_execution (
	test_suite_execution_id bigint NOT NULL,
	end_time timestamp,
	environment_id bigint NOT NULL,
	instance_id bigint NOT NULL,
	project_id bigint NOT NULL,
	start_time timestamp NOT NULL,
	status varchar(50) NOT NULL,
	workflow_execution_id bigint NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (test_suite_execution_id)
);

CREATE TABLE fd.test_type (
	test_type_id bigint NOT NULL,
	test_type_name varchar(20) NOT NULL,
	PRIMARY KEY (test_type_id)
);

CREATE TABLE fd.testing_tool (
	testing_tool_id bigint NOT NULL,
	description varchar(400),
	is_active char(1) NOT NULL,
	is_readonly char(1) NOT NULL,
	testing_tool_name varchar(40) NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer NOT NULL,
	PRIMARY KEY (testing_tool_id)
);

CREATE TABLE fd.user_favorite (
	user_id bigint NOT NULL,
	object_type varchar(50) NOT NULL,
	object_id bigint NOT NULL,
	parent_object_id bigint,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (user_id, object_type, object_id)
);

CREATE TABLE fd.user_recently_accessed (
	object_id bigint NOT NULL,
	object_type varchar(50) NOT NULL,
	user_id bigint NOT NULL,
	accessed_on timestamp NOT NULL,
	parent_object_id bigint,
	PRIMARY KEY (object_id, object_type, user_id)
);

CREATE TABLE fd.vsm_measurement_state (
	measurement_name varchar(128) NOT NULL,
	id bigint NOT NULL,
	is_failed char(1) NOT NULL,
	retry_count bigint NOT NULL,
	created_on timestamp,
	created_by varchar(128),
	updated_on timestamp,
	updated_by varchar(128),
	version_number integer,
	PRIMARY KEY (measurement_name, id)
);

CREATE TABLE fd.webhook_message (
	webhook_message_id bigint NOT NULL,
	additional_properties varchar(4000),
	headers varchar(4000),
	incoming_uri varchar(128) NOT NULL,
	message varchar(4000),
	provider_id bigint,
	query_params varchar(4000),
	status varchar(50) NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (webhook_message_id)
);

CREATE TABLE fd.webhook_message_data (
	webhook_message_data_id bigint NOT NULL,
	payload_text varchar(4000) NOT NULL,
	sequence_number integer NOT NULL,
	webhook_message_id bigint NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (webhook_message_data_id)
);

CREATE TABLE fd.webhook_message_function (
	webhook_message_function_id bigint NOT NULL,
	error_message varchar(4000),
	function_id bigint NOT NULL,
	status varchar(50) NOT NULL,
	webhook_message_id bigint NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (webhook_message_function_id)
);

CREATE TABLE fd.webhook_message_log (
	webhook_message_log_id bigint NOT NULL,
	log_date timestamp NOT NULL,
	log_level varchar(128) NOT NULL,
	log_message varchar(4000) NOT NULL,
	webhook_message_id bigint NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (webhook_message_log_id)
);

CREATE TABLE fd.webhook_provider (
	provider_id bigint NOT NULL,
	description varchar(4000),
	is_active char(1) NOT NULL,
	is_readonly char(1) NOT NULL,
	name varchar(255) NOT NULL,
	sequence_number integer NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (provider_id)
);

CREATE TABLE fd.webhook_provider_function (
	function_id bigint NOT NULL,
	description varchar(4000),
	is_active char(1) NOT NULL,
	is_readonly char(1) NOT NULL,
	name varchar(255) NOT NULL,
	provider_id bigint NOT NULL,
	uri varchar(4000) NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (function_id)
);

CREATE TABLE fd.webhook_provider_function_data (
	function_data_id bigint NOT NULL,
	function_id bigint NOT NULL,
	script_text varchar(4000) NOT NULL,
	sequence_number integer NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (function_data_id)
);

CREATE TABLE fd.webhook_provider_match_data (
	match_data_id bigint NOT NULL,
	provider_id bigint NOT NULL,
	script_text varchar(4000) NOT NULL,
	sequence_number integer NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (match_data_id)
);

CREATE TABLE fd.webhook_provider_properties (
	webhook_property_id bigint NOT NULL,
	credential_id bigint,
	is_encrypted char(1) NOT NULL,
	name varchar(255) NOT NULL,
	provider_id bigint NOT NULL,
	value varchar(255),
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (webhook_property_id)
);

CREATE TABLE fd.work_item (
	work_item_id bigint NOT NULL,
	description varchar(255),
	instance_id bigint,
	issue_tracking_system_id bigint NOT NULL,
	is_deleted char(1) NOT NULL,
	type varchar(50),
	work_item_number varchar(50) NOT NULL,
	work_item_url varchar(2000),
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (work_item_id)
);

CREATE TABLE fd.workflow (
	workflow_id bigint NOT NULL,
	active_workflow_version_id bigint,
	description varchar(255),
	internal char(1) NOT NULL,
	is_active char(1) NOT NULL,
	read_only char(1) NOT NULL,
	workflow_group varchar(50) NOT NULL,
	workflow_name varchar(255) NOT NULL,
	workflow_subgroup varchar(50) NOT NULL,
	workflow_type varchar(50) NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (workflow_id)
);

CREATE TABLE fd.workflow_execution (
	workflow_execution_id bigint NOT NULL,
	aborted_by varchar(128),
	aborted_on timestamp,
	docker_image_name varchar(100),
	end_time timestamp,
	environment_id bigint NOT NULL,
	execution_status varchar(50) NOT NULL,
	instance_id bigint NOT NULL,
	parent_workflow_execution_id bigint,
	predeploy_workflow_exec_id bigint,
	project_id bigint NOT NULL,
	project_version_id bigint NOT NULL,
	project_workflow_id bigint NOT NULL,
	review_status varchar(50),
	start_time timestamp,
	sync_environment_id bigint,
	workflow_id bigint NOT NULL,
	workflow_request_id bigint NOT NULL,
	workflow_type varchar(50) NOT NULL,
	workflow_version_id bigint NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (workflow_execution_id)
);

CREATE TABLE fd.workflow_execution_commit (
	workflow_execution_id bigint NOT NULL,
	scm_commit_id bigint NOT NULL,
	PRIMARY KEY (workflow_execution_id, scm_commit_id)
);

CREATE TABLE fd.workflow_execution_data (
	workflow_execution_data_id bigint NOT NULL,
	sequence_number integer NOT NULL,
	workflow_execution_data varchar(4000) NOT NULL,
	workflow_execution_id bigint NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (workflow_execution_data_id)
);

CREATE TABLE fd.workflow_execution_report (
	workflow_exec_report_id bigint NOT NULL,
	category varchar(50),
	content_type varchar(100),
	file_name varchar(255) NOT NULL,
	sub_type varchar(50),
	type varchar(50),
	workflow_execution_id bigint NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (workflow_exec_report_id)
);

CREATE TABLE fd.workflow_execution_rpt_data (
	workflow_exec_rpt_data_id bigint NOT NULL,
	sequence_number integer NOT NULL,
	workflow_exec_report_data varchar(4000) NOT NULL,
	workflow_exec_report_id bigint NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (workflow_exec_rpt_data_id)
);

CREATE TABLE fd.workflow_execution_work_item (
	workflow_execution_id bigint NOT NULL,
	work_item_id bigint NOT NULL,
	PRIMARY KEY (workflow_execution_id, work_item_id)
);

CREATE TABLE fd.workflow_request (
	workflow_request_id bigint NOT NULL,
	all_files_requested char(1) NOT NULL,
	deployment_strategy varchar(20),
	environment_id bigint NOT NULL,
	finish_deployment varchar(1),
	flex_field_1 varchar(250),
	flex_field_10 varchar(250),
	flex_field_2 varchar(250),
	flex_field_3 varchar(250),
	flex_field_4 varchar(250),
	flex_field_5 varchar(250),
	flex_field_6 varchar(250),
	flex_field_7 varchar(250),
	flex_field_8 varchar(250),
	flex_field_9 varchar(250),
	folder_id bigint NOT NULL,
	folder_request_id bigint,
	folder_version_id bigint,
	force_deploy char(1) NOT NULL,
	group_request_id bigint,
	is_exception char(1) NOT NULL,
	new_weight varchar(10),
	old_weight varchar(10),
	pipeline_stage_exec_id bigint,
	pipeline_stage_step_exec_id bigint,
	predeploy_requested_start_time timestamp,
	predeploy_workflow_exec_id bigint,
	priority integer,
	project_id bigint NOT NULL,
	project_stream_id bigint,
	project_version_id bigint,
	project_workflow_id bigint NOT NULL,
	rel_definition_id bigint,
	rel_snapshot_id bigint,
	requested_start_time timestamp,
	request_status varchar(50) NOT NULL,
	route_rule varchar(100),
	stop_on_pkg_error char(1),
	sync_environment_id bigint,
	trigger_type varchar(50),
	workflow_id bigint NOT NULL,
	workflow_type varchar(50) NOT NULL,
	workflow_version_override bigint,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (workflow_request_id)
);

CREATE TABLE fd.workflow_request_cms_issue (
	workflow_request_cms_issue_id bigint NOT NULL,
	cms_id bigint NOT NULL,
	instance_id bigint NOT NULL,
	issue_description varchar(2000),
	issue_number varchar(20) NOT NULL,
	issue_type varchar(10),
	workflow_request_id bigint NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer NOT NULL,
	PRIMARY KEY (workflow_request_cms_issue_id)
);

CREATE TABLE fd.workflow_request_input (
	workflow_request_id bigint NOT NULL,
	workflow_request_input_key varchar(255) NOT NULL,
	is_encrypted char(1) NOT NULL,
	workflow_request_input_value varchar(4000),
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	PRIMARY KEY (workflow_request_id, workflow_request_input_key)
);

CREATE TABLE fd.workflow_request_inst (
	workflow_request_id bigint NOT NULL,
	instance_id bigint NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	PRIMARY KEY (workflow_request_id, instance_id)
);

CREATE TABLE fd.workflow_request_ticket (
	workflow_request_id bigint NOT NULL,
	cms_ticket_id bigint NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (workflow_request_id, cms_ticket_id)
);

CREATE TABLE fd.workflow_version (
	workflow_version_id bigint NOT NULL,
	active_copy char(1) NOT NULL,
	workflow_id bigint NOT NULL,
	workflow_version varchar(100) NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (workflow_version_id)
);

CREATE TABLE fd.workflow_version_data (
	workflow_version_data_id bigint NOT NULL,
	sequence_number integer NOT NULL,
	workflow_version_data varchar(4000) NOT NULL,
	workflow_version_id bigint NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (workflow_version_data_id)
);

CREATE TABLE ff.db_properties (
	db_properties_id bigint NOT NULL,
	data_type varchar(255) NOT NULL,
	db_properties_key varchar(255) NOT NULL,
	db_properties_name varchar(255) NOT NULL,
	description varchar(255),
	display_columns integer,
	display_name varchar(255),
	display_rows integer,
	is_active char(1) NOT NULL,
	is_encrypted char(1) NOT NULL,
	is_required char(1) NOT NULL,
	list_data varchar(4000),
	max_value bigint,
	min_value bigint,
	sequence_number integer,
	validation_message varchar(4000),
	validation_script varchar(4000),
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (db_properties_id)
);

CREATE TABLE ff.db_properties_data (
	db_properties_data_id bigint NOT NULL,
	db_properties_id bigint NOT NULL,
	db_properties_value varchar(4000) NOT NULL,
	description varchar(255),
	is_active char(1) NOT NULL,
	sequence_number integer NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (db_properties_data_id)
);

CREATE TABLE ff.list (
	list_code_id bigint NOT NULL,
	flex_field_1 varchar(255),
	flex_field_10 varchar(255),
	flex_field_2 varchar(255),
	flex_field_3 varchar(255),
	flex_field_4 varchar(255),
	flex_field_5 varchar(255),
	flex_field_6 varchar(255),
	flex_field_7 varchar(255),
	flex_field_8 varchar(255),
	flex_field_9 varchar(255),
	list_code varchar(50) NOT NULL,
	list_name varchar(255) NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (list_code_id)
);

CREATE TABLE ff.list_display_data (
	list_display_data_id bigint NOT NULL,
	country varchar(5),
	language varchar(5),
	list_code varchar(50) NOT NULL,
	list_name varchar(255) NOT NULL,
	long_display_text varchar(255) NOT NULL,
	short_display_text varchar(255) NOT NULL,
	variant varchar(50),
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (list_display_data_id)
);

CREATE TABLE ff.list_filter_data (
	list_filter_data_id bigint NOT NULL,
	filtered_list_code varchar(50) NOT NULL,
	filtered_list_name varchar(255) NOT NULL,
	filter_by_list_code varchar(50),
	filter_by_list_name varchar(255),
	filter_name varchar(50) NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (list_filter_data_id)
);

CREATE TABLE ff.resource_lock (
	resource_type varchar(255) NOT NULL,
	resource_identity varchar(255) NOT NULL,
	lock_expiry_date timestamp,
	lock_owner_id varchar(128) NOT NULL,
	lock_owner_type varchar(255) NOT NULL,
	notes varchar(255),
	source_class varchar(255),
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (resource_type, resource_identity)
);

CREATE TABLE ff.sequence_block (
	seq_nam varchar(50) NOT NULL,
	block_size bigint NOT NULL,
	max_value bigint NOT NULL,
	next_value bigint NOT NULL,
	reset_value bigint NOT NULL,
	created_on timestamp NOT NULL,
	created_by varchar(128) NOT NULL,
	updated_on timestamp NOT NULL,
	updated_by varchar(128) NOT NULL,
	version_number integer,
	PRIMARY KEY (seq_nam)
);
-- The object permissions that each user holds through the active groups that they belong to (local and external
-- membership), as FD_GROUP_PERMISSION links them to FD_PERMISSION rows. The administrators' '*' row comes through
-- unchanged (OBJECT_TYPE '*', no action, no object).
CREATE VIEW fd.vobjectpermission (user_id, action_type, object_type, object_id) AS
SELECT ug.user_id, p.action_type, p.object_type, p.object_id
FROM (SELECT user_id, group_id FROM fd.fd_user_group
	UNION SELECT user_id, group_id FROM fd.fd_user_ext_group) ug
JOIN fd.fd_group g ON g.group_id = ug.group_id AND g.is_active = 'Y'
JOIN fd.fd_group_permission gp ON gp.group_id = ug.group_id
JOIN fd.fd_permission p ON p.permission_id = gp.permission_id;
