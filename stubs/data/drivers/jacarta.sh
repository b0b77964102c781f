#!/bin/sh
# Stand-in driver package for the token "JaCarta" (made for this project; it installs nothing real).
# Usage: sh jacarta.sh inst|upd|del|rep [TARGET_DIR]
dir="${2:-$HOME/.local/share/token-drivers/jacarta}"
case "$1" in
  inst|upd) mkdir -p "$dir" && echo "JaCarta driver 1.0" > "$dir/VERSION" && echo "JaCarta: $1 done in $dir" ;;
  del) rm -rf "$dir" && echo "JaCarta: removed" ;;
  rep) mkdir -p "$dir" && echo "JaCarta driver 1.0" > "$dir/VERSION" && echo "JaCarta: repaired" ;;
  *) echo "usage: $0 inst|upd|del|rep [TARGET_DIR]" >&2; exit 2 ;;
esac
