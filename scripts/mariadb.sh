#!/usr/bin/env bash
# Installs MariaDB if it is missing, starts it, and creates the database and user of application.properties.
# Run as root from the project's root; passes again when all of that is already there.
set -euo pipefail
cd "$(dirname "$0")/.."
prop() { sed -n "s/^$1=//p" src/main/resources/application.properties; }
db=$(prop spring.datasource.url); db=${db##*/}
user=$(prop spring.datasource.username)
password=$(prop spring.datasource.password)

if ! dpkg -s mariadb-server >/dev/null 2>&1; then
    apt-get update
    DEBIAN_FRONTEND=noninteractive apt-get install -y mariadb-server
fi
service mariadb status >/dev/null 2>&1 || service mariadb start

mariadb -u root <<SQL
CREATE DATABASE IF NOT EXISTS \`$db\`;
CREATE USER IF NOT EXISTS '$user'@'localhost' IDENTIFIED BY '$password';
GRANT ALL PRIVILEGES ON \`$db\`.* TO '$user'@'localhost';
SQL
