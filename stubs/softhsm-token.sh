#!/bin/sh
# Stand-in for the token: creates a SoftHSM2 token (label crf, user PIN 1234, SO PIN 5678) for tries and
# tests. Usage: stubs/softhsm-token.sh [DIR] (default stubs/store/softhsm). Writes DIR/softhsm2.conf and the
# token folder DIR/tokens (emptied first, so each run gives one fresh token in slot index 0) and prints the
# path of the config file, which the program finds through the SOFTHSM2_CONF environment variable.
set -eu
dir=${1:-stubs/store/softhsm}
mkdir -p "$dir"
dir=$(cd "$dir" && pwd)
rm -rf "$dir/tokens"
mkdir -p "$dir/tokens"
cat > "$dir/softhsm2.conf" <<CONF
directories.tokendir = $dir/tokens
objectstore.backend = file
log.level = ERROR
slots.removable = false
CONF
SOFTHSM2_CONF="$dir/softhsm2.conf" softhsm2-util --init-token --free --label crf --pin 1234 --so-pin 5678 >/dev/null
echo "$dir/softhsm2.conf"
